/*
 * Holds the seven text values of one request (type, username, currency id, first and last name,
 * player level and mode) as a plain mutable object. The constructor sets every field at once and
 * each field has its own getter and setter. There are no checks, so nulls or empty strings are
 * stored as given.
 */
package com.pritador.project.sm.DataModel;

public class Request {
    private String type;
    private String username;
    private String currencyid;
    private String firstname;
    private String lastname;
    private String playerlevel;
    private String mode;

    /**
     * All seven parameters are Strings, so arguments given in the wrong order still compile; keep
     * this order: type, username, currencyid, firstname, lastname, playerlevel, mode.
     */
    public Request(String type, String username, String currencyid, String firstname, String lastname, String playerlevel,String mode) {
        this.type = type;
        this.username = username;
        this.currencyid = currencyid;
        this.firstname = firstname;
        this.lastname = lastname;
        this.playerlevel = playerlevel;
        this.mode = mode;
    }

    public String getCurrencyid() {
        return currencyid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMode() {
        return mode;
    }

    public String getPlayerlevel() {
        return playerlevel;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setCurrencyid(String currencyid) {
        this.currencyid = currencyid;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPlayerlevel(String playerlevel) {
        this.playerlevel = playerlevel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
