/*
 * Holds the integer resource identifier for coil3_request_manager as a static field.
 */
package coil3.core;

public final class R$id {
    public static int coil3_request_manager = 2131361883;
}
