/*
 * Checks one Prompt and gathers error messages keyed by field name into a single map, returning a
 * PromptValidation that is valid only when no message was added. The blocked-word scan runs only
 * when UserProfileRuleEnforcer says the profile rule applies. The seed, image URL, size and
 * controlnet checks run on every call.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.BlockedWords
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.PromptSize
import com.telvorix.alledor.domain.model.PromptValidation
import com.telvorix.alledor.domain.model.PromptValidationRules
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.toPromptSize

/**
 * Use case to validate prompts
 */
class PromptValidator(
    private val wordScanner: WordScanner = WordScanner(),
    private val userProfileRuleEnforcer: UserProfileRuleEnforcer = UserProfileRuleEnforcer()
) {
    /**
     * Matches only a whole http or https URL. A non-blank image value that fails this match, such
     * as a local reference, gets an "uploading" message.
     */
    private val urlRegex =
        "^(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]".toRegex()

    fun validatePrompt(
        input: Prompt,
        blockedWords: BlockedWords,
        rules: PromptValidationRules,
        userProfile: UserProfile,
        token: MonaiToken,
        source: String,
        installedPackages: List<String>
    ): PromptValidation {
        // Holds one message per key, so a later write to the same key replaces the earlier one.
        val messages = mutableMapOf<String, String>()
        if (userProfileRuleEnforcer.shouldEnforce(
                rules.userProfileRule,
                userProfile,
                token,
                source,
                installedPackages
            )
        ) {
            // The whole prompt is scanned for blocked words.
            if (wordScanner.containsBlockedWords(input.prompt, blockedWords)) {
                messages["prompt"] = "Prompt violates Play Store policy"
            }
        }
        // isBlank also counts a value of only spaces as empty.
        if (input.seed.isBlank()) messages["seed"] = "Seed cannot be empty"
        // A blank image means none was given and passes.
        if (input.init_image.isNotBlank()
            && !input.init_image.matches(urlRegex)
        ) {
            // This sentinel value reports a load failure instead of an upload still in progress.
            if (input.init_image == "BAD_IMAGE_URL") {
                messages["init_image"] = "Could not load init image"
            } else {
                messages["init_image"] = "Init image uploading"
            }
        }
        if (input.mask_image.isNotBlank()
            && !input.mask_image.matches(urlRegex)
        ) messages["mask_image"] = "Mask image uploading"
        if (input.example_image.isNotBlank()
            && !input.example_image.matches(urlRegex)
        ) messages["example_image"] = "Example image uploading"
        val promptSize = input.toPromptSize()
        val closestMatch = PromptSize.closestMatch(promptSize)
        // Any size that is not exactly its closest standard match fails, and the message names
        // that match.
        if (promptSize != closestMatch) {
            val promptString = promptSize.toReadableString()
            val closestMatchString = closestMatch.toReadableString()
            messages["size"] = "Invalid size $promptString. Closest match is $closestMatchString"
        }
        // A controlnet with a source image but no processed image is still being processed.
        // Entries sharing a preprocessor name collapse into one message.
        input.controlnet.forEach { controlnet: Controlnet ->
            if (controlnet.image_url.isNotBlank() && controlnet.processed_image_url.isBlank()) {
                messages[controlnet.preprocessor] =
                    "Controlnet ${controlnet.preprocessor} image generating...."
            }
        }
        return PromptValidation(
            valid = messages.isEmpty(),
            errors = messages
        )
    }
}
