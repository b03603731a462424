/*
 * Navigation key for the rates destination, kept as one shared INSTANCE. The constructor is
 * private, and equality is decided by type alone, so any two references are equal.
 */
package net.torvitec.exchanger.ui.navigation;

public final class RatesRoute {
   public static final int $stable = 0;
   public static final RatesRoute INSTANCE = new RatesRoute();

   private RatesRoute() {
   }

   public String toString() {
      return "RatesRoute";
   }

   public int hashCode() {
      return 1044966888;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RatesRoute)) {
         return false;
      } else {
         return true;
      }
   }
}
