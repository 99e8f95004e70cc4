package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One akda (digit) with its patti list, for the jodi screens.
 */
public class JodiResponseJ {
    @SerializedName("akda")
    private String akda;

    @SerializedName("patti")
    private String patti;

    public JodiResponseJ() {
    }

    public JodiResponseJ(String akda, String patti) {
        this.akda = akda;
        this.patti = patti;
    }

    public void setAkda(String akda) {
        this.akda = akda;
    }

    public void setPatti(String patti) {
        this.patti = patti;
    }
}
