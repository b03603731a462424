/*
 * Compares the running device's SDK_INT against a given API level, in both directions.
 */
package net.torvitec.exchanger.utils;

public final class SdkUtils {
   public static final int $stable = 0;
   public static final SdkUtils INSTANCE = new SdkUtils();

   private SdkUtils() {
   }

   /**
    * Strict less-than, so for any given level exactly one of the two methods returns true.
    */
   public final boolean isLowerThanApiLevel(int versionCode) {
      return android.os.Build.VERSION.SDK_INT < versionCode;
   }

   public final boolean isGreaterThanOrEqualToApiLevel(int versionCode) {
      return android.os.Build.VERSION.SDK_INT >= versionCode;
   }
}
