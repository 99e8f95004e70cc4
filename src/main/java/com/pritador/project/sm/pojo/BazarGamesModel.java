/*
 * Mutable holder for three string values with plain getters and setters; nothing is checked or
 * defaulted, so an unset field reads as null.
 */
package com.pritador.project.sm.pojo;

public class BazarGamesModel {
    private String bazarName;
    private String gameName;
    private String optional;

    public String getBazarName() {
        return bazarName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOptional() {
        return optional;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }
}
