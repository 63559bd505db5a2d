/*
 * Pairs a user profile with the ProfileUpdateMode given as the ad request's source.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.UserProfile

data class ShowAdRequest(val userProfile: UserProfile, val adRequestSource: ProfileUpdateMode)
