// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk), which Maven Central does not serve:
// the reward of a Pangle rewarded ad.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
}
