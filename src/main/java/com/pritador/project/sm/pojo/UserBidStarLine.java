/*
 * A Gson-mapped bid with the same fields as the other bid classes, except that it carries a
 * "game_name" string where they carry a game type. Most fields are public, while game_name and the
 * game list are private. Code may therefore reach the same data either directly or through
 * accessors that do nothing beyond get and set.
 */
package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserBidStarLine {

    @SerializedName("bazar")
    public
    String bazar;

    /**
     * Private, so only getGame_name and setGame_name reach it.
     */
    @SerializedName("game_name")
    private String game_name;
    @SerializedName("dp_id")
    public
    String dp_id;

    @SerializedName("app")
    public
    String app;
    @SerializedName("result_date")
    public
    String result_date;

    @SerializedName("time")
    public
    String time;

    @SerializedName("total")
    public
    String total;
    @SerializedName("message")
    public
    String message;


    /**
     * A JSON array under "game" becomes a DataF list, which stays null when the key is missing.
     */
    @SerializedName("game")
    private ArrayList<DataF> list_game;


    public String getDp_id() {
        return dp_id;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getDate() {
        return result_date;
    }

    public void setDate(String result_date) {
        this.result_date = result_date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public ArrayList<DataF> getList_game() {
        return list_game;
    }

    public void setList_game(ArrayList<DataF> list_game) {
        this.list_game = list_game;
    }

    /**
     * Reads the field bound to the JSON key "bazar"; the matching setter writes the same field.
     */
    public String getBazar_name() {
        return bazar;
    }

    public void setBazar_name(String bazar_name) {
        this.bazar = bazar_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
