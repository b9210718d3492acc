/*
 * One reward record inside AccountDetailsResponse, with amount, company and date-time held as
 * text.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RewardEntry {

    @SerializedName("amount")
    private String amount;
    @SerializedName("id")
    private Integer id;
    @SerializedName("company")
    private String company;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("status")
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getCompany() {
        return company;
    }

    public String getDateTime() {
        return dateTime;
    }

}
