/*
 * A shared singleton that formats a double, printing whole values without a fraction.
 */
package net.torvitec.exchanger.infrastructure.banknote.domain;

public final class Denomination {

    public static final Denomination INSTANCE = new Denomination();

    private Denomination() {
    }

    private final boolean isInteger(double value) {
        // Whole numbers leave no remainder mod 1, so 5.0 gives true and 2.5 gives false.
        return value % 1 == 0.0;
    }

    public final String asString(double value) {
        if (isInteger(value)) {
            // 5.0 becomes "5", while 2.5 is left to String.valueOf and prints as "2.5".
            return String.valueOf((int) value);
        } else {
            return String.valueOf(value);
        }
    }
}
