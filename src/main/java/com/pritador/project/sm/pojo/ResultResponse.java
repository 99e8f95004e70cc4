/*
 * Holds one result record read from JSON by Gson: a name, a date and three result strings, each
 * bound to a snake_case key, plus a type string that has no key annotation. Plain getters and
 * setters expose every field, and toString prints them all for logging.
 */
package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("bazar_name")
    private String bazarName;

    @SerializedName("result_date")
    private String resultDate;

    @SerializedName("open_result")
    private String openResult ;

    @SerializedName("jodi_result")
    private String jodiResult;

    @SerializedName("close_result")
    private String closeResult;

    private String bazarType;


    public String getBazarName() {
        return bazarName;
    }

    public String getBazarType() {
        return bazarType;
    }

    public String getCloseResult() {
        return closeResult;
    }

    public String getJodiResult() {
        return jodiResult;
    }

    public String getOpenResult() {
        return openResult;
    }

    public String getResultDate() {
        return resultDate;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public void setBazarType(String bazarType) {
        this.bazarType = bazarType;
    }

    public void setCloseResult(String closeResult) {
        this.closeResult = closeResult;
    }

    public void setJodiResult(String jodiResult) {
        this.jodiResult = jodiResult;
    }

    public void setOpenResult(String openResult) {
        this.openResult = openResult;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names except for the last field, which has no such key; a null
        // field prints as the word null inside the quotes.
        return "ResultResponse{" +
                "bazar_name = '" + bazarName + '\'' +
                ",result_date = '" + resultDate + '\'' +
                ",open_result = '" + openResult + '\'' +
                ",jodi_result = '" + jodiResult + '\'' +
                ",close_result = '" + closeResult + '\'' +
                ",bazarType = '" + bazarType + '\'' +
                "}";
    }
}
