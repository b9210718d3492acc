/*
 * Gson model for the offer-list reply: status, message and the "offers" array decoded into
 * OfferItem objects.
 */
package app.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OfferListResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    /**
     * Null, not empty, when the reply has no "offers" key.
     */
    @SerializedName("offers")
    private ArrayList<OfferItem> offers = null;

    public String getMessage() {
        return message;
    }

    public ArrayList<OfferItem> getOffers() {
        return offers;
    }

    public Integer getStatus() {
        return status;
    }

}
