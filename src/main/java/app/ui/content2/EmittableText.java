/*
 * Holds the data of one text node, its string, style, line limit and modifier, and can copy itself
 * or print its fields.
 */
package app.ui.content2;

import textutil.TextJoiner;

import emittables.Emittable;
import emittables.EmptyModifier;
import emittables.Modifier;

public final class EmittableText implements Emittable {
   public String text = "";
   public TextStyleSpec style;
   public int maxLines;
   public Modifier modifier;

   public EmittableText() {
      // Integer.MAX_VALUE means no line limit by default, and the modifier starts as the empty
      // modifier.
      this.maxLines = Integer.MAX_VALUE;
      this.modifier = EmptyModifier.INSTANCE;
   }

   public Emittable copy() {
      // The copy shares the modifier and style objects with the original instead of cloning them.
      EmittableText copy = new EmittableText();
      copy.modifier = this.modifier;
      copy.text = this.text;
      copy.style = this.style;
      copy.maxLines = this.maxLines;
      return copy;
   }

   public Modifier getModifier() {
      return this.modifier;
   }

   public void setModifier(Modifier value) {
      this.modifier = value;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("EmittableText(");
      builder.append(this.text);
      builder.append(", style=");
      builder.append(this.style);
      builder.append(", modifier=");
      builder.append(this.modifier);
      builder.append(", maxLines=");
      // maxLines comes last, and the closing ')' is added by TextJoiner.finish.
      return TextJoiner.finish(builder, this.maxLines, ')');
   }
}
