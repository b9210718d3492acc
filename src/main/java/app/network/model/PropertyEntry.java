/*
 * A single name/value pair of strings; OfferDetails holds a list of these as its payout steps.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PropertyEntry {

    @SerializedName("propertyName")
    private String propertyName;
    @SerializedName("propertyValue")
    private String propertyValue;

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

}
