package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One placed bet as the backend lists it in the reply to a bid: id, number and stake.
 */
public class DataLin {
    @SerializedName("id")
    private String id;

    @SerializedName("game")
    private String game;

    @SerializedName("money")
    private String money;

    public void setGame(String game) {
        this.game = game;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
