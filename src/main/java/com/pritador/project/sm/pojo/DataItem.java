package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One bazar card: name, open and close time, result, status and a drawable id for its icon.
 */
public class DataItem {
    @SerializedName("bazar_name")
    private String bazarName;

    @SerializedName("close_time")
    private String closeTime;

    @SerializedName("holiday_status")
    private String holiday_status;

    private int icon;

    @SerializedName("open_time")
    private String openTime;

    @SerializedName("result")
    private String result;

    @SerializedName("status")
    private String status;

    public String getBazarName() {
        return bazarName;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getHoliday_status() {
        return holiday_status;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setHoliday_status(String holiday_status) {
        this.holiday_status = holiday_status;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
