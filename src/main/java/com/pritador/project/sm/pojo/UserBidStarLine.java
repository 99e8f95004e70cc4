package com.pritador.project.sm.pojo;

import jsonannotations.JsonField;

import java.util.ArrayList;

public class UserBidStarLine {

    @JsonField("bazar")
    public
    String bazar;

    @JsonField("game_name")
    private String game_name;
    @JsonField("dp_id")
    public
    String dp_id;

    @JsonField("app")
    public
    String app;
    @JsonField("result_date")
    public
    String result_date;

    @JsonField("time")
    public
    String time;

    @JsonField("total")
    public
    String total;
    @JsonField("message")
    public
    String message;


    @JsonField("game")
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
