package c.f.a.d.d;

/**
 * Stand-in for Play services' "repairable" exception (not rebuilt).
 */
public class h_2 extends Exception {
}
