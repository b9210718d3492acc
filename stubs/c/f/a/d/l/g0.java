package c.f.a.d.l;

/**
 * Stand-in for a Play services task constant (sign-in is not rebuilt); nothing depends on its value.
 */
public final class g0 {
    public static final int a = 0;
}
