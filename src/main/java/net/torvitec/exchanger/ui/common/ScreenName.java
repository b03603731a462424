/*
 * A single-instance holder of ten screen name strings, each the title-case spelling of its
 * constant name, from Rates to Slideshow.
 */
package net.torvitec.exchanger.ui.common;

public final class ScreenName {
    
    public static final ScreenName INSTANCE = new ScreenName();
    
    public static final int $stable = 0;
    
    public static final String RATES = "Rates";
    public static final String CONVERTER = "Converter";
    public static final String BANKNOTES = "Banknotes";
    public static final String CHARTS = "Charts";
    public static final String FAVOURITES = "Favourites";
    public static final String CHOOSER = "Chooser";
    public static final String SEARCH = "Search";
    public static final String SETTINGS = "Settings";
    public static final String CALCULATOR = "Calculator";
    public static final String SLIDESHOW = "Slideshow";
    
    /**
     * Private, so INSTANCE is the only object; the names are read statically.
     */
    private ScreenName() {
    }
}
