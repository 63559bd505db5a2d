package com.telvorix.alledor.domain.model

import a.FlowCollectorHelper
import lb.ChatMessageList

/**
 * Validation result for a profile form; it starts valid with every error list empty.
 */
data class ProfileValidation(
    val id: String = "",
    val profile: UserProfile = UserProfile.default,
    val valid: Boolean = true,
    val displayNameErrors: ChatMessageList = FlowCollectorHelper.toChatMessageList(emptyList()),
    val userNameErrors: ChatMessageList = FlowCollectorHelper.toChatMessageList(emptyList()),
    val passwordErrors: ChatMessageList = FlowCollectorHelper.toChatMessageList(emptyList()),
    val emailErrors: ChatMessageList = FlowCollectorHelper.toChatMessageList(emptyList()),
    val loginErrors: ChatMessageList = FlowCollectorHelper.toChatMessageList(emptyList()),
    val mastodonErrors: ChatMessageList = FlowCollectorHelper.toChatMessageList(emptyList()),
) {
    companion object {
        /**
         * Every read returns the one shared instance, so it is safe to compare by identity and
         * costs no new allocation.
         */
        val default: ProfileValidation
            get() = Default

        private val Default = ProfileValidation()
    }
}
