/*
 * Mutable record of fourteen string fields with one getter and one setter each and no logic beyond
 * storing and returning the values.
 */
package com.pritador.project.sm.pojo;

public class ExchangeHistoryModel {
    /**
     * Amounts, rate, stake, date and time are all kept as text, so any arithmetic, sorting or date
     * handling has to parse them at the caller; an unset field is null, not zero or empty.
     */
    private String transactionId, marketId, run, transactionType, marketName, commissionAmount, runnerName, rate, betType,
            payableAmount, status, stake, betTime, betDate;

    public String getBetDate() {
        return betDate;
    }

    public String getBetTime() {
        return betTime;
    }

    public String getBetType() {
        return betType;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    /**
     * Returned exactly as stored; no rounding or formatting happens here.
     */
    public String getPayableAmount() {
        return payableAmount;
    }

    public String getRate() {
        return rate;
    }

    public String getRun() {
        return run;
    }

    public String getRunnerName() {
        return runnerName;
    }

    public String getStake() {
        return stake;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Setters accept any string, null included, and overwrite the previous value without checks.
     */
    public void setBetDate(String betDate) {
        this.betDate = betDate;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public void setRunnerName(String runnerName) {
        this.runnerName = runnerName;
    }

    public void setStake(String stake) {
        this.stake = stake;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
