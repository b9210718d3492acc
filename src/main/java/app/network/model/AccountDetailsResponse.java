/*
 * Gson target for the account-details reply. It holds a UserInfo block, status and message, and
 * two lists of PayoutEntry and RewardEntry records, each read through a plain getter.
 */
package app.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AccountDetailsResponse {

    @SerializedName("userData")
    private UserInfo userData;
    @SerializedName("message")
    private String message;
    /**
     * Stays null, not empty, when the reply lacks "payoutData", because Gson only assigns keys it
     * finds; callers check before iterating.
     */
    @SerializedName("payoutData")
    private ArrayList<PayoutEntry> payoutData = null;
    @SerializedName("rewardData")
    private ArrayList<RewardEntry> rewardData = null;
    /**
     * Boxed, so a missing "status" leaves null, and unboxing it to compare with an int throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public ArrayList<PayoutEntry> getPayoutData() {
        return payoutData;
    }

    public ArrayList<RewardEntry> getRewardData() {
        return rewardData;
    }

    public Integer getStatus() {
        return status;
    }

    public UserInfo getUserData() {
        return userData;
    }

}
