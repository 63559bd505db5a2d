// Stand-in for the advertising id client (com.google.android.gms:play-services-ads-identifier), which Maven Central
// does not serve: this machine has no Google Play services, so the device's id is a random one made here once per
// process (a user who has opted out of ad personalisation would get the zeroed id instead).
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    private static final String DEVICE_ID = java.util.UUID.randomUUID().toString();

    /**
     * Unlike the library, this may be called on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(DEVICE_ID);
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
