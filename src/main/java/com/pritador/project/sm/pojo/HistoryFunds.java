package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet history row. Amounts are kept as text.
 */
public class HistoryFunds {
    @SerializedName("commission")
    private String commission;

    @SerializedName("credited")
    private String credited;

    @SerializedName("date")
    private String date;

    @SerializedName("debited")
    private String debited;

    @SerializedName("game_type")
    private String gameType;

    @SerializedName("market")
    private String market;

    @SerializedName("particular")
    private String particular;

    @SerializedName("time")
    private String time;

    public String getCommission() {
        return commission;
    }

    public String getCredited() {
        return credited;
    }

    public String getDate() {
        return date;
    }

    public String getDebited() {
        return debited;
    }

    public String getGameType() {
        return gameType;
    }

    public String getMarket() {
        return market;
    }

    public String getParticular() {
        return particular;
    }

    public String getTime() {
        return time;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCredited(String credited) {
        this.credited = credited;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDebited(String debited) {
        this.debited = debited;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
