package app.network.api;

/**
 * Declares no methods, and its nested ParamTag declares none either.
 */
public interface ParamMarker {

    interface ParamTag {
    }
}
