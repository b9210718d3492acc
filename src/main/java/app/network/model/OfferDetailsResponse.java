/*
 * Wraps one OfferDetails object read from the JSON key "offer_details", whose Java field name
 * keeps the underscore. getOfferDetails returns that object, or null when the key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class OfferDetailsResponse {

    @SerializedName("offer_details")
    private OfferDetails offer_details;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;

    public OfferDetails getOfferDetails() {
        return offer_details;
    }

    public Integer getStatus() {
        return status;
    }

}
