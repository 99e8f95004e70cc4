package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the signup call: status code, message and, on success, the new user's data.
 */
public class SaveData {
    @SerializedName("Code")
    private String Code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public String getCode() {
        return Code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The "data" object of a successful signup.
     */
    public static class Data {
        @SerializedName("dp_id")
        private String dpId;

        @SerializedName("name")
        private String name;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("otp")
        private String otp;

        public String getDpId() {
            return dpId;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOtp() {
            return otp;
        }
    }
}
