package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One rate row: game name and its bhav (payout rate).
 */
public class BhavResponse {
    @SerializedName("bhav")
    private String bhav;

    @SerializedName("game")
    private String game;

    public String getBhav() {
        return bhav;
    }

    public String getGame() {
        return game;
    }

    public void setBhav(String bhav) {
        this.bhav = bhav;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
