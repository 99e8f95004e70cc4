/*
 * Maps one JSON body onto flat fields through Gson: a status code, a message, an id, a nested
 * object under "data", and a set of payment-number and bank-account strings. Each field has a
 * plain getter and setter. The class does no checking or conversion of its own, so every value
 * stays as the string or nested object that Gson produced.
 */
package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

public class SaveBankData {

    /**
     * The key is matched with its capital letter, so a body that sends "code" in lower case leaves
     * this field null.
     */
    @SerializedName("Code")
    private String Code;

    @SerializedName("message")
    private String message;

    /**
     * Filled from the "dp_id" key, even though the field and its accessors are named for a user
     * id.
     */
    @SerializedName("dp_id")
    private String user_id;

    /**
     * Whatever sits under "data" is bound to a DataBank object; if the key is absent, this field
     * stays null.
     */
    @SerializedName("data")
    private DataBank dataBank;

    @SerializedName("paytm_number")
    private String paytm_numbers;

    @SerializedName("phone_pay_number")
    private String phone_pays;

    @SerializedName("google_pay_number")
    private String google_pays;

    /**
     * Gson fills this field only from a key spelled exactly as it is in the annotation.
     */
    @SerializedName("Airtail_money_number")
    private String airtel_moneys;

    @SerializedName("bank_name")
    private String bank_names;

    @SerializedName("account_number")
    private String acc_numbers;

    @SerializedName("account_holder_name")
    private String acc_holder_names;

    @SerializedName("ifsc_code")
    private String ifsc;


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

    public String getCode() {
        return Code;
    }

    public DataBank getDataBank() {
        return dataBank;
    }

    public String getGoogle_pays() {
        return google_pays;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getMessage() {
        return message;
    }

    public String getPaytm_numbers() {
        return paytm_numbers;
    }

    public String getPhone_pays() {
        return phone_pays;
    }

    public String getUser_id() {
        return user_id;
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

    /**
     * The parameter is lower case, so this assignment reaches the capitalised field without
     * needing this.
     */
    public void setCode(String code) {
        Code = code;
    }

    public void setDataBank(DataBank dataBank) {
        this.dataBank = dataBank;
    }

    public void setGoogle_pays(String google_pays) {
        this.google_pays = google_pays;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaytm_numbers(String paytm_numbers) {
        this.paytm_numbers = paytm_numbers;
    }

    public void setPhone_pays(String phone_pays) {
        this.phone_pays = phone_pays;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
