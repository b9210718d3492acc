/*
 * One leaderboard row as Gson fills it: display name, image URL, location, amount as text, and the
 * user's numeric id.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class LeaderEntry {

    @SerializedName("amount")
    private String amount;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("location")
    private String location;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("socialName")
    private String socialName;
    /**
     * Boxed Integer, so comparing it with == to an int id unboxes it and throws if the key was
     * absent; Objects.equals avoids that.
     */
    @SerializedName("userid")
    private Integer userid;
    @SerializedName("id")
    private Integer id;

    public String getAmount() {
        return amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getSocialName() {
        return socialName;
    }

    public Integer getUserid() {
        return userid;
    }

}
