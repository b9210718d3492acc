/*
 * Gson model for the activity feed: status, message and a list of UserActivityEntry items in JSON
 * order.
 */
package app.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserActivitiesResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    /**
     * Null rather than an empty list when "userActivities" is missing.
     */
    @SerializedName("userActivities")
    private ArrayList<UserActivityEntry> userActivities = null;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public ArrayList<UserActivityEntry> getUserActivities() {
        return userActivities;
    }

}
