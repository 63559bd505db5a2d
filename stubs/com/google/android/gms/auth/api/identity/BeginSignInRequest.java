// Stand-in for Google Identity sign-in (com.google.android.gms:play-services-auth), which Maven Central does not serve:
// the request of a One Tap sign-in.
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    private final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    private final boolean autoSelectEnabled;

    private BeginSignInRequest(GoogleIdTokenRequestOptions googleIdTokenRequestOptions, boolean autoSelectEnabled) {
        this.googleIdTokenRequestOptions = googleIdTokenRequestOptions;
        this.autoSelectEnabled = autoSelectEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
        private boolean autoSelectEnabled;

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            this.googleIdTokenRequestOptions = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean autoSelectEnabled) {
            this.autoSelectEnabled = autoSelectEnabled;
            return this;
        }

        public BeginSignInRequest build() {
            // A missing Google ID token option stays null in this stub, while the library's
            // builder starts with one that is not supported.
            return new BeginSignInRequest(googleIdTokenRequestOptions, autoSelectEnabled);
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        private final boolean supported;
        private final String serverClientId;
        private final boolean filterByAuthorizedAccounts;

        private GoogleIdTokenRequestOptions(boolean supported, String serverClientId, boolean filterByAuthorizedAccounts) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private boolean filterByAuthorizedAccounts = true;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts);
            }
        }
    }
}
