package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play services call status (sign-in is not rebuilt). g is success, i the internal
 * error that a sign-in without an answer gets; r() tells success.
 */
public class Status implements Parcelable {
    public static final Status g = new Status(0);
    public static final Status i = new Status(8);

    public final int a;

    public Status(int code) {
        this.a = code;
    }

    public boolean r() {
        return a <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
