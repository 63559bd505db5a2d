/*
 * Checks the prompt guards: WordScanner on a one-word blocked list, UserProfileRuleEnforcer and
 * its exemptions, and PromptValidator's error message under each field.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.BlockedWords
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.PromptValidationRules
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.UserProfileRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PromptRulesTest {
    private val blocked = BlockedWords(listOf("cat"))

    @Test
    fun blockedWordsMatchWholeWordsAndPluralsOnly() {
        val scanner = WordScanner()
        // Case is ignored and a plural still matches.
        assertTrue(scanner.containsBlockedWords("Two CATS on a roof", blocked))
        // catalog does not match, since only the whole word or its plural counts.
        assertFalse(scanner.containsBlockedWords("a catalog of shapes", blocked))
        assertFalse(scanner.containsBlockedWords("anything", BlockedWords(emptyList())))
    }

    @Test
    fun theProfileRuleIsEnforcedUntilAnExemptionMatches() {
        val enforcer = UserProfileRuleEnforcer()
        val rule = UserProfileRule(allowPremium = true, allowedSources = listOf("images.example"))
        // A plain profile and token, source "store" and no listed packages leave the rule
        // enforced.
        assertTrue(enforcer.shouldEnforce(rule, UserProfile(), MonaiToken(), "store", emptyList()))
        // Each following case lifts the rule one way: enforce off, a premium profile with
        // allowPremium, a source naming an allowed domain, a null source, or one of the default
        // allowed packages.
        assertFalse(enforcer.shouldEnforce(rule.copy(enforce = false), UserProfile(), MonaiToken(), "store", emptyList()))
        assertFalse(enforcer.shouldEnforce(rule, UserProfile(premium = true), MonaiToken(), "store", emptyList()))
        assertFalse(enforcer.shouldEnforce(rule, UserProfile(), MonaiToken(), "https://images.example/x", emptyList()))
        assertFalse(enforcer.shouldEnforce(rule, UserProfile(), MonaiToken(), null, emptyList()))
        assertFalse(enforcer.shouldEnforce(rule, UserProfile(), MonaiToken(), "store", UserProfileRule.DEFAULT_ALLOWED_PACKAGES.take(1)))
    }

    @Test
    fun validationReportsEachFaultUnderItsField() {
        val validator = PromptValidator()
        // Fixes every argument but the prompt, so each case differs only in its own field.
        fun validate(prompt: Prompt) =
            validator.validatePrompt(prompt, blocked, PromptValidationRules(), UserProfile(), MonaiToken(), "store", emptyList())

        assertTrue(validate(Prompt(prompt = "a dog")).valid)
        assertEquals("Prompt violates Play Store policy", validate(Prompt(prompt = "a cat")).errors["prompt"])
        // The whole prompt is scanned, however long.
        assertEquals("Prompt violates Play Store policy", validate(Prompt(prompt = "cat " + "x".repeat(60))).errors["prompt"])
        // A content URI is reported as still uploading, while the literal BAD_IMAGE_URL is
        // reported as an image that could not load.
        assertEquals("Init image uploading", validate(Prompt(init_image = "content://local")).errors["init_image"])
        assertEquals("Could not load init image", validate(Prompt(init_image = "BAD_IMAGE_URL")).errors["init_image"])
        // A blank seed counts as empty.
        assertEquals("Seed cannot be empty", validate(Prompt(seed = " ")).errors["seed"])
        // 7 by 9 is rejected; only the start of the message is checked.
        assertTrue(validate(Prompt(width = "7", height = "9")).errors.getValue("size").startsWith("Invalid size"))
    }
}
