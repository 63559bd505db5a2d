/*
 * Immutable pair of expansion flags, one for style images and one for face images; equality,
 * hashing and text are all built from both fields.
 */
package app.ui.compose;

/**
 * Tracks UI state for IP adapter options.
 */
public final class IpAdapterViewState {
   public final boolean styleImagesExpanded;
   public final boolean faceImagesExpanded;

   public IpAdapterViewState(boolean isStyleExpanded, boolean isFaceExpanded) {
      this.styleImagesExpanded = isStyleExpanded;
      this.faceImagesExpanded = isFaceExpanded;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IpAdapterViewState)) {
         return false;
      } else {
         IpAdapterViewState that = (IpAdapterViewState)other;
         if (this.styleImagesExpanded != that.styleImagesExpanded) {
            return false;
         } else {
            return this.faceImagesExpanded == that.faceImagesExpanded;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Boolean.hashCode(this.styleImagesExpanded);
      // With styleImagesExpanded true and faceImagesExpanded false this gives 1231 * 31 + 1237 =
      // 39398, and swapping the two flags gives 39578, so field order matters.
      result = result * 31 + Boolean.hashCode(this.faceImagesExpanded);
      return result;
   }

   @Override
   public String toString() {
      return "IpAdapterViewState(styleImagesExpanded=" + this.styleImagesExpanded + ", faceImagesExpanded=" + this.faceImagesExpanded + ")";
   }
}
