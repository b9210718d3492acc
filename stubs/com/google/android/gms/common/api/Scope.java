package com.google.android.gms.common.api;

/**
 * Stand-in for a Google sign-in scope (sign-in is not rebuilt): equal when the names are.
 */
public class Scope {
    public final String a;

    public Scope(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && ((Scope) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
