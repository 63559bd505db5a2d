package app.ui.content2;

import textutil.TextJoiner;

import androidx.glance.Emittable;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceModifier;

public final class EmittableText implements Emittable {
   public String text = "";
   public androidx.glance.text.TextStyle style;
   public int maxLines;
   public GlanceModifier modifier;

   public EmittableText() {
      this.maxLines = Integer.MAX_VALUE;
      this.modifier = GlanceModifier.Companion;
   }

   public Emittable copy() {
      // Shallow copy: the modifier and style objects are shared with the copy, not duplicated.
      EmittableText copy = new EmittableText();
      copy.modifier = this.modifier;
      copy.text = this.text;
      copy.style = this.style;
      copy.maxLines = this.maxLines;
      return copy;
   }

   public GlanceModifier getModifier() {
      return this.modifier;
   }

   public void setModifier(GlanceModifier value) {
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
      // The closing parenthesis is added after maxLines, so maxLines must stay the last field
      // appended.
      return TextJoiner.finish(builder, this.maxLines, ')');
   }
}
