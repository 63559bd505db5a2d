/*
 * Holds two static int arrays of attribute ids; callers share the same array objects.
 */
package styles.attrs;

public abstract class AttrIds {
   public static final int[] scrollbarAttrs = new int[]{2130969178, 2130969559};
   public static final int[] textAttrs = new int[]{16842931, 2130969190, 2130969191, 2130969192, 2130969237, 2130969246, 2130969247};
}
