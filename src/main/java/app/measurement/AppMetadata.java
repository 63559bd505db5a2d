/*
 * Carries an app's metadata record across process boundaries as a Parcelable. Its eleven fields
 * are set either one by one or copied from another instance. writeToParcel writes them in a fixed
 * layout numbered 2 to 12, and the static creator rebuilds instances from it. Renumbering or
 * reordering a field changes the layout that any reader of the parcel sees.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import core.CoreCreator;
import helpers.ScrollHelpers;
import parcels.BaseParcelable;

public final class AppMetadata extends BaseParcelable {

    /**
     * Android uses this creator to rebuild AppMetadata instances from a parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new CoreCreator(2);

    public String appId;

    public String appInstanceId;

    public ObjectKeyFactory sourceType;

    public long sessionTimestamp;

    public boolean dataCollectionEnabled;

    public String gmpAppId;

    public final EventParcel eventFilter;

    public long lastEventTime;

    public EventParcel userProperties;

    public final long creationTimestamp;

    public final EventParcel rawPayload;

    /**
     * Copies every field from another instance, which must not be null. The EventParcel and
     * ObjectKeyFactory references are shared with the source rather than duplicated.
     */
    public AppMetadata(AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        this.appId = appMetadata.appId;
        this.appInstanceId = appMetadata.appInstanceId;
        this.sourceType = appMetadata.sourceType;
        this.sessionTimestamp = appMetadata.sessionTimestamp;
        this.dataCollectionEnabled = appMetadata.dataCollectionEnabled;
        this.gmpAppId = appMetadata.gmpAppId;
        this.eventFilter = appMetadata.eventFilter;
        this.lastEventTime = appMetadata.lastEventTime;
        this.userProperties = appMetadata.userProperties;
        this.creationTimestamp = appMetadata.creationTimestamp;
        this.rawPayload = appMetadata.rawPayload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader opens the enclosing object and returns its start position, which is handed
        // to finishHeader after the last field to close the object.
        int start = ScrollHelpers.beginHeader(20293, parcel);
        ScrollHelpers.writeString(parcel, 2, this.appId, false);
        ScrollHelpers.writeString(parcel, 3, this.appInstanceId, false);
        ScrollHelpers.writeParcelable(parcel, 4, this.sourceType, flags, false);
        long sessionTimestamp = this.sessionTimestamp;
        // Fixed-size fields get a header carrying their field number and byte size (8 for a long),
        // followed by the raw value.
        ScrollHelpers.writeHeader(parcel, 5, 8);
        parcel.writeLong(sessionTimestamp);
        boolean enabled = this.dataCollectionEnabled;
        // The boolean is stored as a 4-byte int: 1 for true and 0 for false.
        ScrollHelpers.writeHeader(parcel, 6, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ScrollHelpers.writeString(parcel, 7, this.gmpAppId, false);
        ScrollHelpers.writeParcelable(parcel, 8, this.eventFilter, flags, false);
        long lastEventTime = this.lastEventTime;
        ScrollHelpers.writeHeader(parcel, 9, 8);
        parcel.writeLong(lastEventTime);
        ScrollHelpers.writeParcelable(parcel, 10, this.userProperties, flags, false);
        ScrollHelpers.writeHeader(parcel, 11, 8);
        // Field 11 uses the same 8-byte header and raw long layout as fields 5 and 9.
        parcel.writeLong(this.creationTimestamp);
        ScrollHelpers.writeParcelable(parcel, 12, this.rawPayload, flags, false);
        ScrollHelpers.finishHeader(start, parcel);
    }

    /**
     * Stores each argument exactly as given, with no null checks, unlike the copy constructor,
     * which rejects a null source.
     */
    public AppMetadata(String appId, String appInstanceId, ObjectKeyFactory sourceType, long sessionTimestamp, boolean dataCollectionEnabled, String gmpAppId, EventParcel eventFilter, long lastEventTime, EventParcel userProperties, long creationTimestamp, EventParcel rawPayload) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.sourceType = sourceType;
        this.sessionTimestamp = sessionTimestamp;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.gmpAppId = gmpAppId;
        this.eventFilter = eventFilter;
        this.lastEventTime = lastEventTime;
        this.userProperties = userProperties;
        this.creationTimestamp = creationTimestamp;
        this.rawPayload = rawPayload;
    }
}
