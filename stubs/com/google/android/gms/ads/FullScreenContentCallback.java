// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve:
// events of a shown full-screen ad (none is ever shown here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
