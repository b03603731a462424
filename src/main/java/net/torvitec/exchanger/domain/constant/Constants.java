/*
 * Shared numeric settings for background alpha, click animation delay and price significant
 * figures.
 */
package net.torvitec.exchanger.domain.constant;

public class Constants {

    public static final float BACKGROUND_IMAGE_ALPHA = 0.04F;

    public static final int CLICK_ANIMATION_DELAY_MS = 75;

    public static final int PRICE_SIGNIFICANT_FIGURES = 5;
}
