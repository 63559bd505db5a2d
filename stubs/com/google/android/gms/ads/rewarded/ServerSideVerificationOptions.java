// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve:
// the user id sent with a rewarded ad's server-side verification.
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    private final String userId;

    private ServerSideVerificationOptions(String userId) {
        this.userId = userId;
    }

    public static final class Builder {
        private String userId = "";

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId);
        }
    }
}
