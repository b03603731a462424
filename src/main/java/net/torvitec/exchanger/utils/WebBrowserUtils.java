/*
 * Opens a URL in whichever app handles VIEW intents for it, such as a web browser.
 */
package net.torvitec.exchanger.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class WebBrowserUtils {
   public static final int $stable = 0;
   public static final WebBrowserUtils INSTANCE = new WebBrowserUtils();

   private WebBrowserUtils() {
   }

   public final void openBrowser(Context context, String url) {
      // The URL is parsed without any check, and an extra flag is added before the intent is
      // started from the given context.
      Intent intent = (new Intent("android.intent.action.VIEW", Uri.parse(url))).addFlags(268435456);
      context.startActivity(intent);
   }
}
