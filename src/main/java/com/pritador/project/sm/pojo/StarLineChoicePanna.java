/*
 * Mutable entry identified by panna alone: money is ignored by equals and hashCode, so panna 128
 * with money 10 equals panna 128 with money 20 and a set keeps one of them.
 */
package com.pritador.project.sm.pojo;

import java.util.Objects;

public class StarLineChoicePanna {
    private String money;
    private String panna;

    @Override
    public boolean equals(Object o) {
        StarLineChoicePanna that = (StarLineChoicePanna) o;
        return this.panna.equals(that.panna);
    }

    public String getMoney() {
        return money;
    }

    public String getPanna() {
        return panna;
    }

    @Override
    public int hashCode() {
        // The hash uses panna only, matching equals.
        return Objects.hash(panna);
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPanna(String panna) {
        this.panna = panna;
    }
}
