// Stand-in for the Google Mobile Ads SDK's banner size (play-services-ads-api is not served here):
// a width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** A size no banner can take; a stand-in AdView loads nothing for it. */
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
