package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper around one bet line, used for the "game" list of UserBid.
 */
public class Game {
    @SerializedName("data")
    private DataF dataF;

    public void setDataF(DataF dataF) {
        this.dataF = dataF;
    }
}
