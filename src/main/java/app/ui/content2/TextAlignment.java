/*
 * Fixed centre alignment: all instances are equal, all hash as 3, and all print as Center.
 */
package app.ui.content2;

public final class TextAlignment {
   public boolean equals(Object other) {
      return other instanceof TextAlignment;
   }

   public int hashCode() {
      return Integer.hashCode(3);
   }

   public String toString() {
      return "Center";
   }
}
