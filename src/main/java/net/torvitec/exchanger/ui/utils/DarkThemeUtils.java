/*
 * Converts the DarkTheme setting into the integer mode code used elsewhere in the app, through one
 * shared INSTANCE.
 */
package net.torvitec.exchanger.ui.utils;

import kotlin.NoWhenBranchMatchedException;

import net.torvitec.exchanger.domain.model.settings.DarkTheme;

public final class DarkThemeUtils {
   public static final int $stable = 0;
   public static final DarkThemeUtils INSTANCE = new DarkThemeUtils();

   private DarkThemeUtils() {
   }

   /**
    * Maps SYSTEM_DEFAULT to -1, LIGHT to 1 and DARK to 2; for example, a user who picked DARK gets
    * 2.
    */
   public final int toMode(DarkTheme $this$toMode) {
      int mode;
      switch ($this$toMode) {
         case SYSTEM_DEFAULT:
            mode = -1;
            break;
         case LIGHT:
            mode = 1;
            break;
         case DARK:
            mode = 2;
            break;
         // Reached only if DarkTheme gains a constant with no case above, which fails loudly
         // rather than returning a guessed mode.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return mode;
   }
}
