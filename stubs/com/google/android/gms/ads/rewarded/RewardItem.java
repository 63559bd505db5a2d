// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve:
// the reward handed to OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
