// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// Where the user was found to be when consent was asked; telemetry/UserPropertyInitializer sends
// its name.
package com.michaelflisar.gdprdialog;

public enum GDPRLocation {
    UNDEFINED,
    IN_EAA_OR_UNKNOWN,
    NOT_IN_EAA
}
