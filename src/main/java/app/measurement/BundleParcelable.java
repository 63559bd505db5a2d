/*
 * Wraps a Bundle so it can be sent as a Parcelable. writeToParcel stores the bundle as field 1
 * inside an object header that beginHeader opens and finishHeader closes.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends parcels.BaseParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new creators.IndexedCreator(10);
    public final Bundle extras;

    public BundleParcelable(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = helpers.ScrollHelpers.beginHeader(20293, dest);
        helpers.ScrollHelpers.writeBundle(dest, 1, this.extras, false);
        helpers.ScrollHelpers.finishHeader(start, dest);
    }
}
