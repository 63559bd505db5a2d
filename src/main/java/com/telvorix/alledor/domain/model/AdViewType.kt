/*
 * Four ad formats, one for each view counter held in AdStats.
 */
package com.telvorix.alledor.domain.model

enum class AdViewType {
    Interstitial,
    Rewarded,
    Banner,
    Native
}
