package app.viewmodel

import ads.AdRequestSource
import com.telvorix.alledor.domain.model.UserProfile

internal data class ShowAdRequest(val userProfile: UserProfile, val adRequestSource: AdRequestSource)
