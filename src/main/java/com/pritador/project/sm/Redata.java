/*
 * Gson model for a response's data object: it maps the otp and dp_id JSON keys to private fields
 * with getters and setters, and ResendCode holds it under data.
 */
package com.pritador.project.sm;

import com.google.gson.annotations.SerializedName;

public class Redata {
    @SerializedName("otp")
    private String otp;

    @SerializedName("dp_id")
    private String dp_id;

    public String getDp_id() {
        return dp_id;
    }

    public String getOtp() {
        return otp;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
