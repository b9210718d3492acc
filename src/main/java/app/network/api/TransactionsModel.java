/*
 * Callback, as a member of an interface, is implicitly public and static.
 */
package app.network.api;

/**
 * Declares no methods, and its nested Callback declares none either.
 */
public interface TransactionsModel {

    interface Callback {
    }
}
