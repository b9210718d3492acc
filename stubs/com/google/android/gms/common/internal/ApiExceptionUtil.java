package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiExceptionUtil (sign-in is not rebuilt): the exception of a failed
 * status.
 */
public final class ApiExceptionUtil {
    public static ApiException fromStatus(Status status) {
        // Always a plain ApiException, never a resolvable one.
        return new ApiException(status);
    }
}
