package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * List of bazars.
 */
public class BazarResponse {
    @SerializedName("data")
    private ArrayList<DataItem> data;

    public void setData(ArrayList<DataItem> data) {
        this.data = data;
    }
}
