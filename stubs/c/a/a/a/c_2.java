package c.a.a.a;

/**
 * Stand-in for the install referrer state listener (an app-store service, not rebuilt): a(code)
 * when set up, b() when disconnected.
 */
public interface c_2 {
    void a(int responseCode);

    void b();
}
