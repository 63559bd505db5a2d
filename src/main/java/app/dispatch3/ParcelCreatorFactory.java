/*
 * One Parcelable.ClassLoaderCreator shared by several parcelable types, choosing the type by kind:
 * 0 through 7 map to fixed classes and any other kind builds z6.c_2. createFromParcel passes its
 * class loader on, the loader-less overload passes null, and newArray returns a typed array, so
 * all three switches must keep the same kind-to-type mapping.
 */
package app.dispatch3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0;

import o.W0;

public final class ParcelCreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return new TextInputSavedState(parcel, classLoader);
            case 1:
                return new D1.f_2(parcel, classLoader);
            case 2:
                return new a0(parcel, classLoader);
            case 3:
                // Kind 3 accepts only a parcel whose first parcelable is null and then returns the
                // shared b2.b_2.b instance instead of a new object; a non-null value throws
                // IllegalStateException.
                if (parcel.readParcelable(classLoader) == null) {
                    return b2.b_2.b;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new j6.c_2(parcel, classLoader);
            case 5:
                return new k6.b_2(parcel, classLoader);
            case 6:
                return new W0(parcel, classLoader);
            case 7:
                return new s6.a_2(parcel, classLoader);
            default:
                return new z6.c_2(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The array element type matches what createFromParcel returns for the same kind, e.g.
        // kind 0 gives TextInputSavedState[size].
        switch (this.kind) {
            case 0:
                return new TextInputSavedState[size];
            case 1:
                return new D1.f_2[size];
            case 2:
                return new a0[size];
            case 3:
                return new b2.b_2[size];
            case 4:
                return new j6.c_2[size];
            case 5:
                return new k6.b_2[size];
            case 6:
                return new W0[size];
            case 7:
                return new s6.a_2[size];
            default:
                return new z6.c_2[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new TextInputSavedState(parcel, null);
            case 1:
                return new D1.f_2(parcel, null);
            case 2:
                return new a0(parcel, null);
            case 3:
                // Same null check as the class-loader overload, reading with a null loader.
                if (parcel.readParcelable(null) == null) {
                    return b2.b_2.b;
                }
                throw new IllegalStateException("superState must be null");
            case 4:
                return new j6.c_2(parcel, null);
            case 5:
                return new k6.b_2(parcel, null);
            case 6:
                return new W0(parcel, null);
            case 7:
                return new s6.a_2(parcel, null);
            default:
                return new z6.c_2(parcel, null);
        }
    }
}
