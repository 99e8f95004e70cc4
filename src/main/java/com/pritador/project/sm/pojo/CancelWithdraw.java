package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One withdraw entry that can be cancelled. Amounts are kept as text.
 */
public class CancelWithdraw {
    @SerializedName("commission")
    private String commission;

    @SerializedName("credited")
    private String credited;

    @SerializedName("date")
    private String date;

    @SerializedName("debited")
    private String debited;

    @SerializedName("id")
    private String id;

    @SerializedName("market")
    private String market;

    @SerializedName("particular")
    private String particular;

    @SerializedName("payment_id")
    private String payment_id;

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

    public String getId() {
        return id;
    }

    public String getMarket() {
        return market;
    }

    public String getParticular() {
        return particular;
    }

    public String getPayment_id() {
        return payment_id;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
