/*
 * One payout record inside AccountDetailsResponse, with amount, date-time and status all kept as
 * text.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PayoutEntry {

    @SerializedName("amount")
    private String amount;
    @SerializedName("dateTime")
    private String dateTime;
    /**
     * A String status, unlike the Integer status on the response classes, so it is compared as
     * text.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private Integer id;

    public String getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getStatus() {
        return status;
    }

}
