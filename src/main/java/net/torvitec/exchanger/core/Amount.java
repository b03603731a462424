/*
 * An immutable value that pairs a Code with a BigDecimal quantity; the private constructor means
 * instances come only from from.
 */
package net.torvitec.exchanger.core;

import com.google.common.base.Objects;

import java.math.BigDecimal;

/**
 * A quantity of one code's units.
 */
public class Amount {

    private final Code code;
    private final BigDecimal quantity;

    private Amount(Code code, BigDecimal quantity) {
        this.code = code;
        this.quantity = quantity;
    }

    public static Amount from(Code code, BigDecimal quantity) {
        return new Amount(code, quantity);
    }

    public Code getCode() {
        return code;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Amount that = (Amount) o;
        // Codes are compared with ==. Quantities go through BigDecimal.equals, which also compares
        // scale, so 1.0 and 1.00 of the same code are not equal.
        return code == that.code && Objects.equal(quantity, that.quantity);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code, quantity);
    }

    @Override
    public String toString() {
        // toPlainString avoids exponent notation, so a quantity of 1E+3 prints as 1000 followed by
        // a space and the code's letters.
        return quantity.toPlainString() + " " + code.getLetters();
    }
}
