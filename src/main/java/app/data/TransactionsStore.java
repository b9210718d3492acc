package app.data;

import app.network.api.TransactionsScreen;
import app.network.api.TransactionsModel;
import app.network.model.TransactionEntry;

import java.util.ArrayList;

/**
 * Holds the fetched transactions for one user id. The TransactionsScreen argument is not kept.
 */
public class TransactionsStore implements TransactionsModel {

    public TransactionsStore(TransactionsScreen transactionsPresenter, String userId) {
        this.userId = userId;
    }

    /**
     * Passed to the API as the string itself, without parsing.
     */
    public String userId;
    public ArrayList<TransactionEntry> list = null;
}
