// Stand-in for the User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which Maven Central does not serve:
// an error of a consent info update or form (none occurs here).
package com.google.android.ump;

public final class FormError {
    /**
     * Stored but not exposed: this stub has no getErrorCode, which the UMP SDK's FormError has.
     */
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
