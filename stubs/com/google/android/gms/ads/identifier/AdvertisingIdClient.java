// Stand-in for the advertising id client (com.google.android.gms:play-services-ads-identifier), which Maven Central
// does not serve: this machine has no Google Play services, so the id is the zeroed one that Android reports when
// the user has opted out of ad personalisation.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000");
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
