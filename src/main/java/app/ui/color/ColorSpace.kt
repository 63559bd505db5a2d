/*
 * Base for color spaces identified by a name, a color model and an id, with name and id checked at
 * construction. Subclasses supply five abstract methods, and c() defaults to false. Equality
 * requires the same concrete class plus equal id, name and model, and hashCode uses the same three
 * fields.
 */
package app.ui.color

import androidx.compose.ui.graphics.colorspace.ColorModel

abstract class ColorSpace(val name: String, val model: ColorModel, val id: Int) {
    init {
        // Construction throws IllegalArgumentException for an empty name or an id outside -1..63.
        // For example, id 64 throws, while -1 and 63 pass.
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id >= -1 && id <= 63) { "The id must be between -1 and 63" }
    }

    open fun c(): Boolean = false

    abstract fun a(component: Int): Float

    abstract fun b(component: Int): Float

    abstract fun d(x: Float, y: Float, z: Float): Long

    abstract fun e(x: Float, y: Float, z: Float): Float

    abstract fun f(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes are compared, so two different subclasses with equal name, model and id
        // are still unequal.
        if (other == null || this::class != other::class) return false
        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Declared final, so every subclass prints as name followed by id and model. For example, a
     * space named X with id 3 prints "X (id=3, model=...)".
     */
    final override fun toString(): String {
        return buildString {
            append(name)
            append(" (id=")
            append(id)
            append(", model=")
            append(model)
            append(')')
        }
    }
}
