/*
 * Writes one field of an a_2, chosen by kind, after casting the value to that field's type. The
 * companion holds one shared setter for each of the four kinds.
 */
package app.ui.content2

import C2.a_2
import q2.o_2

class PropertySetter(private val kind: Int) : (a_2, Any?) -> Unit {
    override fun invoke(target: a_2, value: Any?) {
        when (kind) {
            0 -> target.a = value as String
            1 -> target.d = value as o_2
            2 -> target.b = value as TextStyleSpec
            else -> target.c = (value as Number).toInt()
        }
    }

    companion object {
        val TITLE_SETTER = PropertySetter(0)
        val ICON_SETTER = PropertySetter(1)
        val STATE_SETTER = PropertySetter(2)
        val VALUE_SETTER = PropertySetter(3)
    }
}
