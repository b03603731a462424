/*
 * Maps a Code to the text shown for it: XAUG, XAGG, XPTG and XPDG print as XAU, XAG, XPT and XPD.
 */
package net.torvitec.exchanger.domain.model.code;

public final class DisplayCode {

    public static final DisplayCode INSTANCE = new DisplayCode();

    private DisplayCode() {
    }

    public String toDisplayCode(Code code) {
        return switch (code) {
            case XAUG -> "XAU";
            case XAGG -> "XAG";
            case XPTG -> "XPT";
            case XPDG -> "XPD";
            // Every other code shows its constant name unchanged.
            default -> code.name();
        };
    }
}
