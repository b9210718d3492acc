package c.f.a.d.a.a.d;

/**
 * Stand-in for Google sign-in's table from the client's variant to the intent kind (sign-in is
 * not rebuilt).
 */
public final class h_2 {
    public static final int[] a = {1, 2, 3};
}
