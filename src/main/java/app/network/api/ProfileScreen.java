/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package app.network.api;

public interface ProfileScreen {

}
