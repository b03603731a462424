/*
 * Looks up this app's own PackageInfo through the PackageManager. It picks the flags-object
 * overload on API 33 and newer and the int-flags overload below that. Any failure, including a
 * checked one, is rethrown to the caller unchanged.
 */
package net.torvitec.exchanger.utils;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PackageUtils {
   public static final int $stable = 0;
   public static final PackageUtils INSTANCE = new PackageUtils();

   private PackageUtils() {
   }

   public final PackageInfo getPackageInfo(ContextWrapper $this$packageInfo) {
      try {
         PackageManager packageManager = $this$packageInfo.getPackageManager();
         PackageInfo packageInfo;
         // On API 33 and newer, the overload that takes PackageInfoFlags is called; flag 0
         // requests no extra sections on either path.
         if (SdkUtils.INSTANCE.isGreaterThanOrEqualToApiLevel(Build.VERSION_CODES.TIRAMISU)) {
            packageInfo = packageManager.getPackageInfo($this$packageInfo.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
         } else {
            packageInfo = packageManager.getPackageInfo($this$packageInfo.getPackageName(), 0);
         }

         return packageInfo;
      } catch (Throwable thrown) {
         // The lookup can throw the checked NameNotFoundException; rethrow lets it escape this
         // method without a throws clause and without wrapping.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
      // is.
      throw (T) thrown;
   }
}
