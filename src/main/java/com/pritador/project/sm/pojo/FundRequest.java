package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One fund request made by the user, with its gateway, note and status.
 */
public class FundRequest {
    @SerializedName("admin_allot")
    private String adminAllot;

    @SerializedName("amount")
    private String amount;

    @SerializedName("attachment")
    private String attachment;

    @SerializedName("date")
    private String date;

    @SerializedName("get_way")
    private String get_way;

    @SerializedName("id")
    private String id;

    @SerializedName("note")
    private String note;

    @SerializedName("status")
    private String status;

    @SerializedName("time")
    private String time;

    @SerializedName("type")
    private String type;

    public String getAdminAllot() {
        return adminAllot;
    }

    public String getAmount() {
        return amount;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getDate() {
        return date;
    }

    public String getGet_way() {
        return get_way;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAdminAllot(String adminAllot) {
        this.adminAllot = adminAllot;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGet_way(String get_way) {
        this.get_way = get_way;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
