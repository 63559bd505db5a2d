// Stand-in for the Pangle mediation adapter (com.google.ads.mediation:pangle), which Maven Central does not serve:
// only its log tag is used; as no ad is ever served here, nothing is mediated.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";

    private PangleMediationAdapter() {
    }
}
