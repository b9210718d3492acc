package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play services call status (sign-in is not rebuilt). RESULT_INTERNAL_ERROR is
 * what a sign-in without an answer gets.
 */
public class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public final int statusCode;

    public Status(int code) {
        this.statusCode = code;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the code; the library's Status also parcels its message and resolution.
        out.writeInt(statusCode);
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
