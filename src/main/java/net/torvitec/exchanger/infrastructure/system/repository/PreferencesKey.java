package net.torvitec.exchanger.infrastructure.system.repository;

public final class PreferencesKey {
    public static final PreferencesKey INSTANCE = new PreferencesKey();

    public static final String FAVOURITES = "favourites";

    /**
     * These stored key strings differ from the constant names. Changing a string would orphan
     * values already saved under the old key.
     */
    public static final String FAVOURITES_AMOUNT_CODE = "fixed.currency";

    public static final String FAVOURITES_AMOUNT_QUANTITY = "fixed.amount";

    public static final String FIRST_USED_TIMESTAMP = "first.used.timestamp";

    private PreferencesKey() {
    }
}
