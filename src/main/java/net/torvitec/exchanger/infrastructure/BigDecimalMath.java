package net.torvitec.exchanger.infrastructure;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Locale-aware parsing and formatting helpers. Every value produced here carries a fixed scale of
 * 12 with half-even rounding.
 */
public class BigDecimalMath {
    private static final String DECIMAL_POINT = ".";

    private static final int SCALE = 12;
    private static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_EVEN;

    private static final BigDecimal ZERO_SCALED = BigDecimal.ZERO.setScale(SCALE, ROUNDING_MODE);
    private static final BigDecimal ONE_SCALED = BigDecimal.ONE.setScale(SCALE, ROUNDING_MODE);

    public static BigDecimal from(final String value) {
        // The backslash makes the locale's decimal separator match literally in the regex. For
        // example, with a ',' separator, "1,5" becomes "1.5" and then 1.500000000000.
        final String number = value.replaceAll("\\" + getDecimalSeparator(), DECIMAL_POINT);
        return new BigDecimal(number).setScale(SCALE, ROUNDING_MODE);
    }

    /**
     * Returns reciprocal of given number
     *
     * This is how it stands mathematically
     *
     *     1
     * r = ---
     *     x
     *
     * @param number Value to calculate reciprocal
     *
     * @return Reciprocal value of the number
     */
    public static BigDecimal reciprocal(BigDecimal number) {
        // Zero maps to zero instead of letting divide throw ArithmeticException. The quotient
        // keeps the dividend's scale of 12, so 1/3 gives 0.333333333333.
        return isZero(number) ? ZERO_SCALED : ONE_SCALED.divide(number, ROUNDING_MODE);
    }

    public static String getGroupingSeparator() {
        final char groupingSeparator = getGroupingSeparatorChar();
        return Character.toString(groupingSeparator);
    }

    public static char getGroupingSeparatorChar() {
        return DecimalFormatSymbols.getInstance().getGroupingSeparator();
    }

    public static String getDecimalSeparator() {
        final char decimalSeparator = getDecimalSeparatorChar();
        return Character.toString(decimalSeparator);
    }

    public static char getDecimalSeparatorChar() {
        return DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }

    /**
     * Formats given number with fixed precision and grouping flag
     *
     * @param number number to format
     * @param precision scale of number
     * @param grouping use grouping separators
     *
     * @return formatted number
     */
    public static String toLocalizedString(final BigDecimal number, final int precision, final boolean grouping) {
        // The default locale is used, so the output separators match getDecimalSeparator and
        // from().
        final DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
        format.setMinimumFractionDigits(precision);
        format.setMaximumFractionDigits(precision);
        format.setGroupingUsed(grouping);
        format.setRoundingMode(RoundingMode.HALF_EVEN);
        return format.format(number);
    }

    /**
     * Formats given number with specified number of significant digits and grouping flag
     *
     * @param number number to format
     * @param significantDigits number of significant digits
     * @param grouping use grouping separators
     *
     * @return formatted number
     */
    public static String toSignificantDigitsLocalizedString(final BigDecimal number, final int significantDigits, final boolean grouping) {
        // This counts integer digits. For example, 123.45 has precision 5 and scale 2, so 3. A
        // value like 0.0045 gives 2 - 4 = -2, so three significant digits yields 5 fraction
        // digits.
        final int digits = number.precision() - number.scale();
        int fractionDigits = significantDigits - digits;

        // Exactly enough integer digits still shows one decimal. Too many integer digits clamps to
        // zero decimals, never negative.
        if (fractionDigits == 0) {
            fractionDigits = 1;
        } else if (fractionDigits < 0) {
            fractionDigits = 0;
        }

        return toLocalizedString(number, fractionDigits, grouping);
    }

    private static boolean isZero(final BigDecimal number) {
        return (BigDecimal.ZERO.compareTo(number) == 0);
    }
}
