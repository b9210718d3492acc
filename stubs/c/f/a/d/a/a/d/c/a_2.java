package c.f.a.d.a.a.d.c;

/**
 * Stand-in for a Google sign-in options extension (sign-in is not rebuilt): a is its type.
 */
public class a_2 {
    public int a;
}
