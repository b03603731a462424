/*
 * Immutable pair of a float start position and an int size, with value equality, a matching hash
 * and a readable text form.
 */
package sh.calvin.reorderable;

public final class ItemInterval {
   public final float start;
   public final int size;

   /**
    * The arguments come in the order size, start, which is the reverse of the field and toString
    * order.
    */
   public ItemInterval(int size, float start) {
      this.start = start;
      this.size = size;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemInterval)) {
         return false;
      } else {
         ItemInterval that = (ItemInterval)other;
         // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
         // equals consistent with Float.hashCode.
         return Float.compare(this.start, that.start) != 0 ? false : this.size == that.size;
      }
   }

   public final int hashCode() {
      // Example: size 3 and start 0.0 give 3 + 0 * 31 = 3.
      return Integer.hashCode(this.size) + Float.hashCode(this.start) * 31;
   }

   public final String toString() {
      return new StringBuilder("ItemInterval(start=").append(this.start).append(", size=").append(this.size).append(')').toString();
   }
}
