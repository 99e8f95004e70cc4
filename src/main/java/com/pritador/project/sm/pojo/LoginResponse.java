package com.pritador.project.sm.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login call: status code, message and, on success, the user's details.
 */
public class LoginResponse {
    @SerializedName("Code")
    private String Code;

    @SerializedName("message")
    private String message;

    @SerializedName("detail")
    private Detail detail;

    public String getCode() {
        return Code;
    }

    public Detail getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The "detail" object of a successful login.
     */
    public static class Detail {
        @SerializedName("cw_id")
        private String cwId;

        @SerializedName("name")
        private String name;

        @SerializedName("profile_photo")
        private String profilePhoto;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("password")
        private String password;

        public String getCwId() {
            return cwId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }
    }
}
