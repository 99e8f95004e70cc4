/*
 * Holds a verification reply that Gson fills from the JSON keys "Code", "dp_id" and "message". All
 * three are stored as strings, and toString prints them together.
 */
package com.pritador.project.sm;

import com.google.gson.annotations.SerializedName;

public class OtpVerify {
    /**
     * The JSON key is the capitalised "Code", unlike the field name, so changing this annotation
     * would leave code null after parsing.
     */
    @SerializedName("Code")
    private String code;

    @SerializedName("dp_id")
    private String dpId;

    @SerializedName("message")
    private String message;

    public String getCode(){
        return code;
    }

    public String getDpId(){
        return dpId;
    }

    public String getMessage(){
        return message;
    }

    public void setCode(String code){
        this.code = code;
    }

    public void setDpId(String dpId){
        this.dpId = dpId;
    }

    public void setMessage(String message){
        this.message = message;
    }

    @Override
    public String toString(){
        return 
                "OtpVerify{" + 
                        "dp_id = '" + dpId + '\'' + 
                        ",message = '" + message + '\'' + 
                        ",code = '" + code + '\'' + 
                        "}";
        }
}
