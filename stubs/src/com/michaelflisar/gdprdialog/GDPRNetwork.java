// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// A network the consent dialog names; the older infrastructure/GdprSetupFactory lists them.
package com.michaelflisar.gdprdialog;

public class GDPRNetwork {
    private final String name;

    public GDPRNetwork(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
