// Stand-in for the User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), which Maven Central does not serve:
// a consent form, which is never shown here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
