package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the update-bank-detail reply: bank account and payment numbers.
 */
public class DataBank {
    @SerializedName("account_holder_name")
    private String acc_holder_names;

    @SerializedName("account_number")
    private String acc_numbers;

    @SerializedName("airtail_money_number")
    private String airtel_moneys;

    @SerializedName("bank_name")
    private String bank_names;

    @SerializedName("google_pay_number")
    private String google_pays;

    @SerializedName("ifsc_code")
    private String ifsc;

    @SerializedName("paytm_number")
    private String paytm_numbers;

    @SerializedName("phone_pay_number")
    private String phone_pays;

    public String getAcc_holder_names() {
        return acc_holder_names;
    }

    public String getAcc_numbers() {
        return acc_numbers;
    }

    public String getAirtel_moneys() {
        return airtel_moneys;
    }

    public String getBank_names() {
        return bank_names;
    }

    public String getGoogle_pays() {
        return google_pays;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getPaytm_numbers() {
        return paytm_numbers;
    }

    public String getPhone_pays() {
        return phone_pays;
    }

    public void setAcc_holder_names(String acc_holder_names) {
        this.acc_holder_names = acc_holder_names;
    }

    public void setAcc_numbers(String acc_numbers) {
        this.acc_numbers = acc_numbers;
    }

    public void setAirtel_moneys(String airtel_moneys) {
        this.airtel_moneys = airtel_moneys;
    }

    public void setBank_names(String bank_names) {
        this.bank_names = bank_names;
    }

    public void setGoogle_pays(String google_pays) {
        this.google_pays = google_pays;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setPaytm_numbers(String paytm_numbers) {
        this.paytm_numbers = paytm_numbers;
    }

    public void setPhone_pays(String phone_pays) {
        this.phone_pays = phone_pays;
    }
}
