/*
 * Gson model of the data fetched before a redeem. It holds the user's balance as text, an Integer
 * threshold, a list of payout values, two display texts, and status and message.
 */
package app.network.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RedeemDataResponse {

    @SerializedName("miniText")
    private String miniText;
    @SerializedName("transText")
    private String transText;
    @SerializedName("message")
    private String message;
    @SerializedName("payoutValues")
    private List<String> payoutValues = null;
    @SerializedName("userAmount")
    private String userAmount;
    @SerializedName("status")
    private Integer status;
    /**
     * threshold is an Integer while userAmount is a String. Comparing them means parsing
     * userAmount first and null-checking threshold, since either key may be absent.
     */
    @SerializedName("threshold")
    private Integer threshold;
    @SerializedName("userCoin")
    private String userCoin;

    public String getMessage() {
        return message;
    }

    public String getMiniText() {
        return miniText;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public String getTransText() {
        return transText;
    }

    public String getUserAmount() {
        return userAmount;
    }

}
