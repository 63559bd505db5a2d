// Stand-in for Google Identity sign-in (com.google.android.gms:play-services-auth), which Maven Central does not serve:
// the credential read from a sign-in result (never produced here).
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String googleIdToken;

    public SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
