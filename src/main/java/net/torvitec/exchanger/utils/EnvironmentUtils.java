/*
 * Decides whether the app is running as a development build, judging by the package name and the
 * version name.
 */
package net.torvitec.exchanger.utils;

import android.content.Context;

import kotlin.text.StringsKt;

public final class EnvironmentUtils {
   public static final int $stable = 0;
   public static final EnvironmentUtils INSTANCE = new EnvironmentUtils();

   private EnvironmentUtils() {
   }

   /**
    * Returns true if the package name contains "debug" (case-sensitive) or the version name ends
    * in "-SNAPSHOT". With "3.1.1", only the package name can make this true.
    */
   public final boolean isDevelopment(Context $this$isDevelopment) {
      boolean development;
      // "3.1.1" is the build's version name
      if (!StringsKt.contains($this$isDevelopment.getPackageName(), "debug", false) && !StringsKt.endsWith("3.1.1", "-SNAPSHOT", false)) {
         development = false;
      } else {
         development = true;
      }

      return development;
   }
}
