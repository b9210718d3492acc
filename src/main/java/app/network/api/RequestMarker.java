package app.network.api;

/**
 * Declares no methods, and its nested RequestTag declares none either.
 */
public interface RequestMarker {

    interface RequestTag {
    }
}
