/*
 * One row of the history in UserTransactionsResponse: name, type, amount, and date and time under
 * separate string keys.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class TransactionEntry {

    @SerializedName("id")
    private Integer id;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("transName")
    private String transName;
    /**
     * The date is plain text in whatever format the server sends, so ordering rows by it needs
     * parsing first.
     */
    @SerializedName("transDate")
    private String transDate;
    @SerializedName("transTime")
    private String transTime;
    @SerializedName("transType")
    private String transType;
    @SerializedName("amount")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransName() {
        return transName;
    }

    public String getTransType() {
        return transType;
    }

}
