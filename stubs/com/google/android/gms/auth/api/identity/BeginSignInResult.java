// Stand-in for Google Identity sign-in (com.google.android.gms:play-services-auth), which Maven Central does not serve:
// the result of beginSignIn, holding the intent that shows the sign-in UI (never produced here).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class BeginSignInResult {
    private final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
