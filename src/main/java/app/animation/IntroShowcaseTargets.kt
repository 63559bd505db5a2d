/*
 * Holds a coordinates value and a style value, with hand-written equality, hashing and text form.
 * index and content are computed getters rather than stored fields: index is always 0, and content
 * is read from O1_2.q on every access. Two instances therefore compare and hash by coordinates and
 * style, plus whatever O1_2.q holds at the time.
 */
package app.animation

import C4.v_2

import R0.x_2

import Z8.O1_2

import q0.c_2

data class IntroShowcaseTargets(
    val coordinates: x_2,
    val style: v_2
) {
    val index: Int
        get() = 0

    val content: c_2
        get() = O1_2.q

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroShowcaseTargets) return false

        // index is 0 on both sides, so this check never returns false.
        if (index != other.index) return false
        if (coordinates != other.coordinates) return false
        if (style != other.style) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with index, which is 0, before the usual 31-multiplier chain.
        var result = index
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntroShowcaseTargets(index=" + index + ", coordinates=" + coordinates + ", style=" + style + ", content=" + content + ")"
    }
}
