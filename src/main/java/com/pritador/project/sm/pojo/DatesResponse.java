package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One selectable date and the two game types open on it ("NULL" when a type is closed).
 */
public class DatesResponse {
    @SerializedName("date")
    private String date1;

    @SerializedName("game_type1")
    private String gameType1;

    @SerializedName("game_type2")
    private String gameType2;

    public String getDate1() {
        return date1;
    }

    public String getGameType1() {
        return gameType1;
    }

    public String getGameType2() {
        return gameType2;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public void setGameType1(String gameType1) {
        this.gameType1 = gameType1;
    }

    public void setGameType2(String gameType2) {
        this.gameType2 = gameType2;
    }
}
