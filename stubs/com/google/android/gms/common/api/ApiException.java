package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' ApiException (sign-in is not rebuilt): a failed call's status.
 */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": sign-in failed");
        this.status = status;
    }
}
