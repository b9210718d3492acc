package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services task completion listener (sign-in is not rebuilt).
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
