/*
 * Parcelable creator that rebuilds b objects from a parcel and allocates b arrays of the requested
 * size.
 */
package app.sdk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ironsource.sdk.g.b;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new b(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new b[size];
    }
}
