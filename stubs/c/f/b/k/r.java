package c.f.b.k;

/**
 * Stand-in for Firebase's Google credential (sign-in is not rebuilt): a the id token, b the access
 * token.
 */
public class r {
    public final String a, b;

    public r(String idToken, String accessToken) {
        this.a = idToken;
        this.b = accessToken;
    }
}
