/*
 * Maps a tutorial ID to the view state that starts it. Each known ID gives an active state whose
 * tutorialOrder maps element keys to their positions and whose tutorialChain names the tutorial to
 * run next. Followed through the chain, the IDs run: image button, add button, select image use,
 * prompt image interaction, then tutorial_none.
 */
package com.telvorix.alledor.domain.use_case

import c9.TutorialViewState

class TutorialUseCase {

    /**
     * Centralized function to generate tutorial view state for a given tutorial ID
     */
    fun generateTutorialViewState(tutorialId: String): TutorialViewState {
        return when (tutorialId) {
            "tutorial_prompt_image_interaction" -> {
                // No branch here handles tutorial_none, so generating it lands in the else branch.
                TutorialViewState.EMPTY.copy(
                    isActive = true,
                    activeTutorial = 1,
                    tutorialOrder = mapOf("prompt_image_chip" to 0),
                    tutorialChain = "tutorial_none"
                )
            }

            "tutorial_select_image_use" -> {
                TutorialViewState.EMPTY.copy(
                    isActive = true,
                    activeTutorial = 1,
                    tutorialOrder = mapOf("image_use_selection" to 0),
                    tutorialChain = "tutorial_prompt_image_interaction"
                )
            }

            "tutorial_add_button" -> {
                TutorialViewState.EMPTY.copy(
                    isActive = true,
                    activeTutorial = 1,
                    tutorialOrder = mapOf("add_upload_button" to 0),
                    tutorialChain = "tutorial_select_image_use"
                )
            }

            "tutorial_image_button" -> {
                // This is the only step with two targets, add_image_button at 0 and
                // add_upload_button at 1. The next tutorial in the chain then highlights
                // add_upload_button alone.
                TutorialViewState.EMPTY.copy(
                    isActive = true,
                    activeTutorial = 1,
                    tutorialOrder = mapOf(
                        "add_image_button" to 0,
                        "add_upload_button" to 1
                    ),
                    tutorialChain = "tutorial_add_button"
                )
            }

            // Default case for unknown tutorials
            else -> {
                // Unknown IDs return TutorialViewState.EMPTY unchanged.
                TutorialViewState.EMPTY
            }
        }
    }
}
