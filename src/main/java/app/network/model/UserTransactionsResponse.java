/*
 * Gson model for fetchUserTransactions: status, message and a list of TransactionEntry rows in
 * JSON order.
 */
package app.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserTransactionsResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    /**
     * Null, not empty, when "transactions" is absent.
     */
    @SerializedName("transactions")
    private ArrayList<TransactionEntry> transactions = null;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public ArrayList<TransactionEntry> getTransactions() {
        return transactions;
    }

}
