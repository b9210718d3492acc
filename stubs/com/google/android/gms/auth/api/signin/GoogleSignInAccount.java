package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google sign-in's account (sign-in is not rebuilt): what the account picker returns.
 * d is the account id, e the id token, f the email.
 */
public class GoogleSignInAccount implements Parcelable {
    public final String d, e, f;

    public GoogleSignInAccount(String id, String idToken, String email) {
        this.d = id;
        this.e = idToken;
        this.f = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(d);
        out.writeString(e);
        out.writeString(f);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString());
        }

        @Override public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
