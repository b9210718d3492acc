package c.f.a.d.l;

/**
 * Stand-in for the Play services Task (sign-in is not rebuilt): n() tells success, i() gives the
 * failure, k() the result or the failure thrown as the given type.
 */
public abstract class i_2<TResult> {
    public abstract boolean n();

    public abstract Exception i();

    public abstract <X extends Throwable> TResult k(Class<X> exceptionType) throws X;
}
