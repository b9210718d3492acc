/*
 * Full record of one offer, nested in OfferDetailsResponse under "offer_details". It holds name,
 * image, amount, description and descriptionLoc, step text, and a list of payout steps as
 * name/value pairs.
 */
package app.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OfferDetails {

    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("offerName")
    private String offerName;
    /**
     * An Integer here while UserApi takes offerId as a String, so it is converted before being
     * sent back.
     */
    @SerializedName("offerId")
    private Integer offerId;
    @SerializedName("description")
    private String description;
    @SerializedName("payoutType")
    private String payoutType;
    @SerializedName("detailSteps")
    private String detailSteps;
    @SerializedName("descriptionLoc")
    private String descriptionLoc;
    @SerializedName("offerType")
    private String offerType;
    @SerializedName("offerAmount")
    private String offerAmount;
    /**
     * Each PropertyEntry is one name/value pair. The list is null when "payoutSteps" is absent and
     * empty when the JSON array is [], so callers test both.
     */
    @SerializedName("payoutSteps")
    private ArrayList<PropertyEntry> payoutSteps = null;

    public String getDescription() {
        return description;
    }

    public String getDescriptionLoc() {
        return descriptionLoc;
    }

    public String getDetailSteps() {
        return detailSteps;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public String getOfferName() {
        return offerName;
    }

    public ArrayList<PropertyEntry> getPayoutSteps() {
        return payoutSteps;
    }

}
