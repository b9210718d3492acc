package c.f.a.d.d.n;

/**
 * Stand-in for Play services' Preconditions (sign-in is not rebuilt).
 */
public final class o {
    /** The string, if it is neither null nor empty. */
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
