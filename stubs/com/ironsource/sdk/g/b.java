// Stand-in for the ironSource SDK: parcelable ad unit state (name of the unit shown last).
package com.ironsource.sdk.g;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.parcel.ParcelCreator;

public class b implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public String O000000o;
    public boolean O00000Oo;

    public b(String unitName, boolean shown) {
        this.O000000o = unitName;
        this.O00000Oo = shown;
    }

    public b(Parcel parcel, byte unused) {
        this.O000000o = parcel.readString();
        this.O00000Oo = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.O000000o);
        dest.writeByte((byte) (this.O00000Oo ? 1 : 0));
    }
}
