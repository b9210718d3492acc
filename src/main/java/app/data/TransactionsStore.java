package app.data;

import app.network.api.Loggable;
import app.network.api.ModelMarker;
import app.network.model.TransactionEntry;

import java.util.ArrayList;

/**
 * Holds the fetched transactions for one user id. The Loggable argument is not kept.
 */
public class TransactionsStore implements ModelMarker {

    public TransactionsStore(Loggable loggable, String userId) {
        this.userId = userId;
    }

    /**
     * Passed to the API as the string itself, without parsing.
     */
    public String userId;
    public ArrayList<TransactionEntry> list = null;
}
