/*
 * Gson model of the invite data. It holds share texts and URLs, the referral code, and invite
 * count and total earnings, with status and message from the same reply.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class InviteDataResponse {

    @SerializedName("inviteFbUrl")
    private String inviteFbUrl;
    @SerializedName("inviteText")
    private String inviteText;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    @SerializedName("inviteTextUrl")
    private String inviteTextUrl;
    @SerializedName("inviteImgurl")
    private String inviteImgurl;
    /**
     * inviteCount arrives as a String, not a number. Counting or comparing it needs
     * Integer.parseInt first, which throws NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("inviteCount")
    private String inviteCount;
    @SerializedName("totalEarn")
    private String totalEarn;
    @SerializedName("referralCode")
    private String referralCode;

    public String getInviteCount() {
        return inviteCount;
    }

    public String getInviteFbUrl() {
        return inviteFbUrl;
    }

    public String getInviteText() {
        return inviteText;
    }

    public String getInviteTextUrl() {
        return inviteTextUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

}
