/*
 * Passes the exception from a failed Firebase task to one of two FirebaseDatasource loggers. Kind
 * 0 logs a download URL error and any other kind logs an avatar upload error.
 */
package com.telvorix.alledor.domain.use_case;

import com.google.android.gms.tasks.OnFailureListener;

public final class FirebaseFailureListener implements OnFailureListener {
    // Selects the branch taken in onFailure()
    public final int kind;

    /**
     * Only the kind is captured; the exception arrives with each failure.
     */
    public FirebaseFailureListener(int i) {
        this.kind = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                FirebaseDatasource.logDownloadUrlError(exc);
                return;
            default:
                FirebaseDatasource.logAvatarUploadError(exc);
                return;
        }
    }
}
