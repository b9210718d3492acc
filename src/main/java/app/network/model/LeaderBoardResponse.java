/*
 * Decodes the leaderboard reply into status, message and a list of LeaderEntry rows, kept in the
 * order the JSON array gives them.
 */
package app.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    /**
     * Null rather than an empty list when "leadersData" is missing.
     */
    @SerializedName("leadersData")
    private ArrayList<LeaderEntry> leadersData = null;

    public ArrayList<LeaderEntry> getLeadersData() {
        return leadersData;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

}
