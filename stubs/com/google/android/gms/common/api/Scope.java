package com.google.android.gms.common.api;

/**
 * Stand-in for a Google sign-in scope (sign-in is not rebuilt): equal when the names are.
 */
public class Scope {
    public final String scopeUri;

    public Scope(String name) {
        this.scopeUri = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && ((Scope) other).scopeUri.equals(scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }
}
