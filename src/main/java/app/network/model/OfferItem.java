/*
 * One offer in the list returned by fetchOfferList: id, name, image URL, description, amount text
 * and payout type, each exposed through a getter.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class OfferItem {

    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("offerAmount")
    private String offerAmount;
    /**
     * The Integer id that clickOffer and fetchOfferDetails take as a String; it is null if the
     * JSON omitted it, and then String.valueOf would yield "null".
     */
    @SerializedName("offerId")
    private Integer offerId;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("payoutType")
    private String payoutType;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPayoutType() {
        return payoutType;
    }

}
