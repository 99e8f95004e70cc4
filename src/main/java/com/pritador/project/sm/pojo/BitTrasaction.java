package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One bet transaction row (pending, win or lose lists). Every value is kept as text.
 */
public class BitTrasaction {
    @SerializedName("bazar_name")
    private String bazarName;

    @SerializedName("commission")
    private String commission;

    @SerializedName("date")
    private String date;

    @SerializedName("game")
    private String game;

    @SerializedName("game_name")
    private String gameName;

    @SerializedName("game_type")
    private String gameType;

    @SerializedName("money")
    private String money;

    @SerializedName("status")
    private String status;

    @SerializedName("time")
    private String time;

    @SerializedName("walletTransfer")
    private String walletTransfer;

    @SerializedName("winningAmount")
    private String winingAmount;

    public String getBazarName() {
        return bazarName;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getWiningAmount() {
        return winingAmount;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWalletTransfer(String walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    public void setWiningAmount(String winingAmount) {
        this.winingAmount = winingAmount;
    }
}
