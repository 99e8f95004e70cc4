package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a fund request: status code and a message text to show.
 */
public class ImageClass {
    @SerializedName("Code")
    private String Code;

    @SerializedName("response")
    private String response;

    public String getCode() {
        return Code;
    }

    public String getResponse() {
        return response;
    }
}
