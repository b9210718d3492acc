package c.f.a.d.l;

/**
 * Stand-in for the Play services task completion listener (sign-in is not rebuilt).
 */
public interface d_2<TResult> {
    void a(i_2<TResult> task);
}
