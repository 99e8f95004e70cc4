package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One akda (digit) with its patti list.
 */
public class JodiResponse {
    @SerializedName("akda")
    private String akda;

    @SerializedName("patti")
    private String patti;

    public void setAkda(String akda) {
        this.akda = akda;
    }

    public void setPatti(String patti) {
        this.patti = patti;
    }
}
