/*
 * Navigation key for the settings destination, exposed only through INSTANCE. It has a fixed name
 * and hash, and equals checks the type only, so every reference compares equal.
 */
package net.torvitec.exchanger.ui.navigation;

public final class SettingsRoute {
   public static final int $stable = 0;
   public static final SettingsRoute INSTANCE = new SettingsRoute();

   private SettingsRoute() {
   }

   public String toString() {
      return "SettingsRoute";
   }

   public int hashCode() {
      return 1811210036;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingsRoute)) {
         return false;
      } else {
         return true;
      }
   }
}
