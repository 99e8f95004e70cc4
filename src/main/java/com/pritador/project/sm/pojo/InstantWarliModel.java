/*
 * Mutable holder for one record that mixes six string fields and five int fields, with a getter
 * and setter for each and no other behaviour.
 */
package com.pritador.project.sm.pojo;

public class InstantWarliModel {
    private String transaction_id;
    private String date;
    private String time;
    private String commission;
    private String status;
    private String bazar_name;
    /**
     * The int fields default to 0, so an unset round, transfer, point or game value cannot be told
     * apart from a real 0, unlike the string fields above, which stay null until set.
     */
    private int round_id;
    private int walletTransfer;
    private int point;
    private int winningPoint;
    private int game;

    public String getBazar_name() {
        return bazar_name;
    }

    public String getCommission() {
        return commission;
    }

    public String getDate() {
        return date;
    }

    public int getGame() {
        return game;
    }

    public int getPoint() {
        return point;
    }

    public int getRound_id() {
        return round_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public int getWalletTransfer() {
        return walletTransfer;
    }

    public int getWinningPoint() {
        return winningPoint;
    }

    public void setBazar_name(String bazar_name) {
        this.bazar_name = bazar_name;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRound_id(int round_id) {
        this.round_id = round_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * No sign or range is enforced, so a negative value is stored as given.
     */
    public void setWalletTransfer(int walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    public void setWinningPoint(int winningPoint) {
        this.winningPoint = winningPoint;
    }
}
