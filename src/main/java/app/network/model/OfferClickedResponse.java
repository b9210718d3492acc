/*
 * Gson model for the reply to clickOffer: a status code, a message, and the actionUrl and
 * actionType returned for the clicked offer.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class OfferClickedResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    @SerializedName("actionUrl")
    private String actionUrl;
    @SerializedName("actionType")
    private String actionType;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

}
