package c.f.a.d.d;

/**
 * Stand-in for Play services' "not available" exception (not rebuilt).
 */
public class g_2 extends Exception {
}
