// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk), which Maven Central does not serve:
// told the bidding token that a bid request would carry.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
