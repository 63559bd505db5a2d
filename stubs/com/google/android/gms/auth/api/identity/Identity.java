// Stand-in for Google Identity sign-in (com.google.android.gms:play-services-auth), which Maven Central does not serve:
// this machine has no Google Play services, so sign-in is unavailable: beginSignIn fails with API_NOT_CONNECTED and
// a result intent is read as cancelled.
package com.google.android.gms.auth.api.identity;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        // The context is ignored, and every call gets a new client whose sign-in always fails,
        // unlike the library, which reaches Google Play services.
        return new UnavailableSignInClient();
    }

    private static final class UnavailableSignInClient implements SignInClient {
        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Play services are not available")));
        }

        @Override
        public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
            throw new ApiException(Status.RESULT_CANCELED);
        }
    }
}
