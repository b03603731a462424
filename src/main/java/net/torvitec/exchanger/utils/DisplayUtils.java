/*
 * Reads the current screen size in pixels and its density from a Context's resources and packs
 * them into a Display value.
 */
package net.torvitec.exchanger.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import net.torvitec.exchanger.domain.model.Display;

public final class DisplayUtils {
   public static final int $stable = 0;
   public static final DisplayUtils INSTANCE = new DisplayUtils();

   private DisplayUtils() {
   }

   public final Display resolve(Context $this$resolve) {
      // These metrics come from the resources of the given Context, so they reflect that Context's
      // current configuration.
      DisplayMetrics displayMetrics = $this$resolve.getResources().getDisplayMetrics();
      return new Display(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.density);
   }
}
