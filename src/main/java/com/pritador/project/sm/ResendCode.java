/*
 * Gson model for a response carrying Code, message and a nested data object parsed into Redata,
 * with getters, setters and a toString listing all three fields.
 */
package com.pritador.project.sm;

import com.google.gson.annotations.SerializedName;

public class ResendCode {

	@SerializedName("data")
	private Redata redata;

	@SerializedName("message")
	private String message;

	/**
	 * The JSON key is capitalised and kept as a String, so a value such as "200" is compared as
	 * text.
	 */
	@SerializedName("Code")
	private String code;

	public Redata getRedata()
	{
		return redata;
	}

	public String getMessage()
	{
		return message;
	}

	public String getCode()
	{
		return code;
	}

	public void setRedata(Redata redata)
	{
		this.redata=redata;
	}

	public void setMessage(String message)
	{
		this.message=message;
	}

	public void setCode(String code)
	{
		this.code=code;
	}

	@Override
	public String toString(){
		return 
			"ResendCode{" + 
			"redata = '" + redata + '\'' + 
			",message = '" + message + '\'' + 
			",code = '" + code + '\'' + 
			"}";
		}
}
