/*
 * Navigation key for the favourites destination, held as the single INSTANCE. Its text and hash
 * are fixed, and equals accepts any FavouritesRoute, so every reference to it compares equal.
 */
package net.torvitec.exchanger.ui.navigation;

public final class FavouritesRoute {
   public static final int $stable = 0;
   public static final FavouritesRoute INSTANCE = new FavouritesRoute();

   private FavouritesRoute() {
   }

   public String toString() {
      return "FavouritesRoute";
   }

   public int hashCode() {
      return 795799373;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavouritesRoute)) {
         return false;
      } else {
         return true;
      }
   }
}
