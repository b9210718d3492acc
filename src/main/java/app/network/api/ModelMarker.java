package app.network.api;

/**
 * Declares no methods, and its nested ModelTag declares none either.
 */
public interface ModelMarker {

    interface ModelTag {
    }
}
