/*
 * Describes a text style by a required color and three optional values, with equality over all
 * four fields. toString prints under the name TextStyle and reports fontStyle, textDecoration and
 * fontFamily as null.
 */
package app.ui.content2

import C2.b_2
import C2.c_2
import r1.o_2

class TextStyleSpec(
    val color: D2.a_2,
    val fontSize: o_2? = null,
    val fontWeight: b_2? = null,
    val textAlign: c_2? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleSpec) return false

        if (color != other.color) return false
        if (fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false
        if (textAlign != other.textAlign) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // Only fontSize's a field feeds the hash, and a null fontSize contributes 0.
        result = 31 * result + (fontSize?.a?.hashCode() ?: 0)
        // fontWeight and textAlign contribute fixed hashes; fontStyle and textDecoration are always null
        result = 31 * result + (if (fontWeight != null) 500.hashCode() else 0)
        // The 31 * 31 * 31 step folds in two zero-hash slots before textAlign's. The trailing 31 *
        // result adds one more slot that contributes 0.
        result = 31 * 31 * 31 * result + (if (textAlign != null) 3.hashCode() else 0)
        return 31 * result
    }

    override fun toString(): String {
        return "TextStyle(color=" + color + ", fontSize=" + fontSize + ", fontWeight=" + fontWeight +
            ", fontStyle=null, textDecoration=null, textAlign=" + textAlign + ", fontFamily=null)"
    }
}
