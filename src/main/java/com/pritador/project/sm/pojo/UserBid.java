/*
 * Describes a bid as exchanged through Gson: a name, type, id, app, date, total and message as
 * strings, a nested "data" object, a game name string and a list of Game entries under "game".
 * Several fields are public, so they can be read or written directly and bypass the accessors,
 * which only get and set.
 */
package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserBid {


    @SerializedName("bazar_name")
    public
    String bazar_name;

    @SerializedName("game_type")
    public
    String game_type;
    @SerializedName("dp_id")
    public
    String dp_id;

    @SerializedName("app")
    public
    String app;

    @SerializedName("date")
    public
    String date;

    @SerializedName("total")
    public
    String total;
    @SerializedName("message")
    public
    String message;

    /**
     * Bound to the "data" key; it stays null when the body has none.
     */
    @SerializedName("data")
    private DataLin dataLin;

    @SerializedName("game_name")
    private String game_name;

    /**
     * A JSON array under "game" becomes an ArrayList of Game; if the key is missing the field
     * stays null, so getList_game can return null.
     */
    @SerializedName("game")
    private ArrayList<Game> list_game;

    public String getApp() {
        return app;
    }

    public String getBazar_name() {
        return bazar_name;
    }

    public DataLin getDataLin() {
        return dataLin;
    }

    public String getDate() {
        return date;
    }

    public String getDp_id() {
        return dp_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_type() {
        return game_type;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this object.
     */
    public ArrayList<Game> getList_game() {
        return list_game;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBazar_name(String bazar_name) {
        this.bazar_name = bazar_name;
    }

    public void setDataLin(DataLin dataLin) {
        this.dataLin = dataLin;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setList_game(ArrayList<Game> list_game) {
        this.list_game = list_game;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
