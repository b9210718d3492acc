/*
 * Result of submitRedeem as Gson decodes it: status and message, display text, currency, and the
 * coin and amount balances as strings.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemSubmitResponse {

    @SerializedName("paycoinLimit")
    private Integer paycoinLimit;
    @SerializedName("message")
    private String message;
    @SerializedName("currency")
    private String currency;
    @SerializedName("status")
    private Integer status;
    /**
     * userAmount and userCoin are Strings, so any arithmetic on them parses first.
     */
    @SerializedName("userAmount")
    private String userAmount;
    @SerializedName("showText")
    private String showText;
    @SerializedName("userCoin")
    private String userCoin;

    public String getCurrency() {
        return currency;
    }

    public String getMessage() {
        return message;
    }

    public String getShowText() {
        return showText;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public String getUserCoin() {
        return userCoin;
    }

}
