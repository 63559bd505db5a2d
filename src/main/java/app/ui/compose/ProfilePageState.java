/*
 * Immutable state with one boolean flag and value equality. Two instances are equal exactly when
 * showUpgradeToPremium matches, and the hash is Boolean.hashCode of that flag.
 */
package app.ui.compose;


public final class ProfilePageState {

    public static final ProfilePageState DEFAULT = new ProfilePageState(true);

    public final boolean showUpgradeToPremium;

    public ProfilePageState(boolean showUpgradeToPremium) {
        this.showUpgradeToPremium = showUpgradeToPremium;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof ProfilePageState)) {
            return false;
        }
        return this.showUpgradeToPremium == ((ProfilePageState) obj).showUpgradeToPremium;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showUpgradeToPremium);
    }

    public final String toString() {
        return "ProfilePageState(showUpgradeToPremium=" + this.showUpgradeToPremium + ")";
    }
}
