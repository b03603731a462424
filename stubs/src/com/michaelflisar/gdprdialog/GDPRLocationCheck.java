// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// A way of checking the user's location; its callers hand them on as a list and name none.
package com.michaelflisar.gdprdialog;

/**
 * This enum has no constants, unlike the library's, so callers can only pass an empty list of
 * checks.
 */
public enum GDPRLocationCheck {
}
