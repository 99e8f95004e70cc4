package com.pritador.project.sm.pojo;

import java.util.Objects;

/**
 * One jodi entry with its stake. Two entries count as equal when their jodi strings match,
 * whatever the money. A null jodi on the receiver throws in equals.
 */
public class DigitBasedJodi {
    private String jodi;
    private String money;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DigitBasedJodi that = (DigitBasedJodi) o;
        return jodi.equals(that.jodi);
    }

    public String getJodi() {
        return jodi;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public int hashCode() {
        // Only the jodi is part of the hash, so two entries that are equal but have different
        // money hash the same.
        return Objects.hash(jodi);
    }

    public void setJodi(String jodi) {
        this.jodi = jodi;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
