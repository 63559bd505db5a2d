/*
 * A fixed weight of 500: all instances are equal to each other and share one hash.
 */
package app.ui.content2;

public final class FontWeight {
   public boolean equals(Object other) {
      return other instanceof FontWeight;
   }

   public int hashCode() {
      return Integer.hashCode(500);
   }

   public String toString() {
      return "FontWeight(value=500)";
   }
}
