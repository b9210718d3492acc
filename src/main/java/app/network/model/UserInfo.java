/*
 * The user block nested in AccountDetailsResponse under "userData": name, email, image URL, offer
 * count and total earnings, all as strings.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    /**
     * offerCount is text, not a number, so it is parsed before any counting.
     */
    @SerializedName("offerCount")
    private String offerCount;
    @SerializedName("userEmail")
    private String userEmail;
    @SerializedName("userName")
    private String userName;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("totalEarn")
    private String totalEarn;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferCount() {
        return offerCount;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

}
