package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services Task (sign-in is not rebuilt): getResult gives the result, or
 * throws the failure as the given type.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
