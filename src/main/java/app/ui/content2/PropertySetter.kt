package app.ui.content2

import app.ui.content2.EmittableText
import androidx.glance.GlanceModifier

class PropertySetter(private val kind: Int) : (EmittableText, Any?) -> Unit {
    override fun invoke(target: EmittableText, value: Any?) {
        // Each cast throws ClassCastException when the value does not match the kind's property
        // type.
        when (kind) {
            0 -> target.text = value as String
            1 -> target.modifier = value as GlanceModifier
            2 -> target.style = value as TextStyleSpec
            else -> target.maxLines = (value as Number).toInt()
        }
    }

    companion object {
        val TITLE_SETTER = PropertySetter(0)
        val ICON_SETTER = PropertySetter(1)
        val STATE_SETTER = PropertySetter(2)
        val VALUE_SETTER = PropertySetter(3)
    }
}
