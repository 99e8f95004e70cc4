/*
 * Mutable entry whose identity is panna plus gameType; money is ignored by equals and hashCode, so
 * hashed collections treat entries differing only in money as one.
 */
package com.pritador.project.sm.pojo;

import java.util.Objects;

public class RegularChoicePanna {
    private String gameType;
    private String money;
    private String panna;

    /**
     * gameType goes through Objects.equals, so two null gameTypes match; panna 123, gameType
     * single, money 10 equals panna 123, gameType single, money 50.
     */
    @Override
    public boolean equals(Object o) {
        RegularChoicePanna pannaInstance = (RegularChoicePanna) o;
        return this.panna.equals(pannaInstance.panna) && Objects.equals(this.gameType, pannaInstance.gameType);
    }

    public String getGameType() {
        return gameType;
    }

    public String getMoney() {
        return money;
    }

    public String getPanna() {
        return panna;
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields as equals.
        return Objects.hash(panna, gameType);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPanna(String panna) {
        this.panna = panna;
    }
}
