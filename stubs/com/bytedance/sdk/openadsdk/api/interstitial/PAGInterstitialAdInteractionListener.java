// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk), which Maven Central does not serve:
// events of a shown Pangle interstitial ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
