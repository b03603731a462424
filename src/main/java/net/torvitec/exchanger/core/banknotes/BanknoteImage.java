/*
 * Immutable value naming one side of one banknote, made by from, with equality over code,
 * denomination and side, and getUrl building that side's image address from the three.
 */
package net.torvitec.exchanger.core.banknotes;

import com.google.common.base.Objects;

import net.torvitec.exchanger.core.Code;

public class BanknoteImage {

    public static enum Side {
        OBVERSE,
        REVERSE;
    }

    private static final String WEBSITE = "http://banknotes.example";

    private final Code code;
    private final String denomination;
    private final Side side;

    private BanknoteImage(Code code, String denomination, Side side) {
        this.code = code;
        this.denomination = denomination;
        this.side = side;
    }

    public static BanknoteImage from(Code code, String denomination, Side side) {
        return new BanknoteImage(code, denomination, side);
    }

    public Code getCode() {
        return code;
    }

    public String getDenomination() {
        return denomination;
    }

    public Side getSide() {
        return side;
    }

    public String getUrl() {
        // The denomination goes in as given, leading zeros included; if getLetters returns "EUR",
        // denomination "005" and side OBVERSE give WEBSITE + "/banknotes/EUR/eur_005_obverse.jpg".
        return WEBSITE + "/banknotes/" + code.getLetters() + "/" + code.getLetters().toLowerCase() + "_" + denomination + "_" + side.name().toLowerCase() + ".jpg";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;

        // The same reference is equal at once; null or an object of another class is unequal.
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                BanknoteImage that = (BanknoteImage) o;
                result = Objects.equal(this.code, that.code) &&
                        Objects.equal(this.denomination, that.denomination) &&
                        Objects.equal(this.side, that.side);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code, denomination, side);
    }
}
