/*
 * Has the same Gson-mapped shape as the other bid classes: strings for bazar, type, id, app, date,
 * time, total and message, plus a list of DataF entries under "game". The accessor names do not
 * follow the JSON keys: the "bazar" key is read through getBazar_name, and "result_date" through
 * getDate.
 */
package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserBidKing {

    @SerializedName("bazar")
    public
    String bazar;
    /**
     * Unlike the fields around it, this one is private, so only its getter and setter reach it.
     */
    @SerializedName("game_type")
    private
    String game_type;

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
     * A JSON array under "game" becomes a DataF list; if the key is absent, the field stays null.
     */
    @SerializedName("game")
    private ArrayList<DataF> list_game;

    public String getApp() {
        return app;
    }

    public String getBazar_name() {
        return bazar;
    }

    public String getDate() {
        return result_date;
    }

    public String getDp_id() {
        return dp_id;
    }

    public String getGame_type() {
        return game_type;
    }

    /**
     * Returns the stored list instance rather than a copy, so callers share it with this object.
     */
    public ArrayList<DataF> getList_game() {
        return list_game;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getTotal() {
        return total;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBazar_name(String bazar) {
        this.bazar = bazar;
    }

    public void setDate(String result_date) {
        this.result_date = result_date;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setList_game(ArrayList<DataF> list_game) {
        this.list_game = list_game;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
