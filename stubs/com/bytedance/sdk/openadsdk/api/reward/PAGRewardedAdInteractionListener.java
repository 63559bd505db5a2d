// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk), which Maven Central does not serve:
// events of a shown Pangle rewarded ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int code, String message);
}
