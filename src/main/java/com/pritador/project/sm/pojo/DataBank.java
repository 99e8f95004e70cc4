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
}
