/*
 * Holds one AnimationState, fixed when the holder is constructed.
 */
package app.ui.content

import app.animation.AnimationState

class StateHolder(
    val state: AnimationState
)
