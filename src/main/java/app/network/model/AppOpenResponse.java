/*
 * Gson model of the app-open reply. It bundles the user's coin and amount balances, their
 * currency, an invite amount, a forceUpdate flag and a packAge string, all read through getters.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class AppOpenResponse {

    /**
     * An Integer, while userAmount and userCoin are Strings, so the two kinds of amount cannot be
     * compared without parsing.
     */
    @SerializedName("inviteAmount")
    private Integer inviteAmount;
    @SerializedName("message")
    private String message;
    @SerializedName("userAmount")
    private String userAmount;
    @SerializedName("packAge")
    private String packAge;
    @SerializedName("status")
    private Integer status;
    /**
     * Boxed Boolean that is null when the key is absent, so using getForceUpdate() directly in an
     * if throws. Boolean.TRUE.equals(r.getForceUpdate()) treats null as false.
     */
    @SerializedName("forceUpdate")
    private Boolean forceUpdate;
    @SerializedName("currency")
    private String currency;
    @SerializedName("userCoin")
    private String userCoin;

    public String getCurrency() {
        return currency;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public Integer getInviteAmount() {
        return inviteAmount;
    }

    public String getMessage() {
        return message;
    }

    public String getPackAge() {
        return packAge;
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
