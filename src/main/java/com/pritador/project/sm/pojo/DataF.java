package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One bet line (number and stake) sent in the "game" list of a bid request.
 */
public class DataF {
    @SerializedName("game")
    private String game;

    @SerializedName("money")
    private String money;

    public void setGame(String game) {
        this.game = game;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
