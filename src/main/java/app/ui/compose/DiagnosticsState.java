/*
 * Immutable value of five boolean flags, with equality, hashing and a text form that all cover
 * every flag.
 */
package app.ui.compose;

public final class DiagnosticsState {
    public final boolean hasRemoteData;
    public final boolean hasValidToken;
    public final boolean isLoggedIn;
    public final boolean remoteConfigLoaded;
    public final boolean resolvesDns;

    // Only the DNS flag is taken over, and only when bit 8 of the mask is clear.
    public DiagnosticsState(boolean resolvesDns, int mask) {
        // Example: with resolvesDns true, mask 0 gives resolvesDns=true, while mask 8 or 9 gives
        // false. The other four flags are false for any mask.
        this(false, false, false, (mask & 8) != 0 ? false : resolvesDns, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticsState)) {
            return false;
        }
        DiagnosticsState diagnosticsState = (DiagnosticsState) obj;
        // Equal only when all five flags match; the instanceof check also makes null unequal.
        return this.isLoggedIn == diagnosticsState.isLoggedIn && this.hasValidToken == diagnosticsState.hasValidToken && this.hasRemoteData == diagnosticsState.hasRemoteData && this.resolvesDns == diagnosticsState.resolvesDns && this.remoteConfigLoaded == diagnosticsState.remoteConfigLoaded;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in the order isLoggedIn, hasValidToken, hasRemoteData, resolvesDns with
        // multiplier 31, then multiplies by 31 once more and adds remoteConfigLoaded, so equal
        // states get equal hashes.
        return Boolean.hashCode(this.remoteConfigLoaded) + (((Boolean.hashCode(this.isLoggedIn) * 31 + Boolean.hashCode(this.hasValidToken)) * 31 + Boolean.hashCode(this.hasRemoteData)) * 31 + Boolean.hashCode(this.resolvesDns)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sbK = new StringBuilder("Diagnostics(isLoggedIn=");
        sbK.append(this.isLoggedIn);
        sbK.append(", hasValidToken=");
        sbK.append(this.hasValidToken);
        sbK.append(", hasRemoteData=");
        sbK.append(this.hasRemoteData);
        sbK.append(", resolvesDns=");
        sbK.append(this.resolvesDns);
        sbK.append(", remoteConfigLoaded=");
        return sbK.append(this.remoteConfigLoaded).append(")").toString();
    }

    /**
     * Arguments map in order to isLoggedIn, hasValidToken, hasRemoteData, resolvesDns and
     * remoteConfigLoaded, the same order that toString prints.
     */
    public DiagnosticsState(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.isLoggedIn = z;
        this.hasValidToken = z2;
        this.hasRemoteData = z3;
        this.resolvesDns = z4;
        this.remoteConfigLoaded = z5;
    }
}
