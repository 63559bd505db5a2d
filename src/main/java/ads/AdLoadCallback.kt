package ads

import com.google.android.gms.ads.LoadAdError
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// ==== CLASS ====
class AdLoadCallback(
    private val continuation: CancellableContinuation<AdEvent>,
) : RewardedAdLoadCallback() {
    // ==== OVERRIDE ====
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Resumes only while the continuation is active, so a load that finishes after
        // cancellation is dropped instead of throwing.
        resumeIfActive(continuation, AdLoadFailure(error))
    }

    // ==== OVERRIDE ====
    override fun onAdLoaded(ad: RewardedAd) {
        // Immersive mode is set before resuming so the caller never receives an ad without it.
        ad.setImmersiveMode(true)
        resumeIfActive(continuation, AdLoadSuccess(ad))
    }
}
