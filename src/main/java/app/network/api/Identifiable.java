package app.network.api;

/**
 * Declares no methods, and its nested ResponseTag declares none either.
 */
public interface Identifiable {

    interface ResponseTag {
    }
}
