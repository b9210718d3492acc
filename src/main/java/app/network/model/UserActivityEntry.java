/*
 * One activity-feed item: the user (socialName, userid, imageUrl, location), the offer name, the
 * amount as text, and a minutes count.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserActivityEntry {

    /**
     * Boxed Integer, so getMinutes returns null when the key was absent, and unboxing that throws.
     */
    @SerializedName("minutes")
    private Integer minutes;
    @SerializedName("location")
    private String location;
    @SerializedName("id")
    private Integer id;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("socialName")
    private String socialName;
    @SerializedName("company")
    private String company;
    /**
     * Boxed like minutes; compare it with Objects.equals rather than == against an int.
     */
    @SerializedName("userid")
    private Integer userid;
    @SerializedName("amount")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getSocialName() {
        return socialName;
    }

    public Integer getUserid() {
        return userid;
    }

}
