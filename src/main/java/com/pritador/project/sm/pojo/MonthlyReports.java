package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the monthly bet report.
 */
public class MonthlyReports {
    @SerializedName("bazar_name")
    private String bazarName;

    @SerializedName("date")
    private String date;

    @SerializedName("game")
    private String game;

    @SerializedName("game_type")
    private String gameType;

    @SerializedName("money")
    private String money;

    @SerializedName("status")
    private String status;

    @SerializedName("winning_amount")
    private String winningAmount;

    public String getBazarName() {
        return bazarName;
    }

    public String getDate() {
        return date;
    }

    public String getGame() {
        return game;
    }

    public String getGameType() {
        return gameType;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getWinningAmount() {
        return winningAmount;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame(String game) {
        this.game = game;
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

    public void setWinningAmount(String winningAmount) {
        this.winningAmount = winningAmount;
    }
}
