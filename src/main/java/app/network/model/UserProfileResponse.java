/*
 * Reply shared by fetchUserProfile and updateUserProfile, which both post to "userProfile". It
 * holds status, message, every profile field that updateUserProfile sends, and socialImgurl.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("userEmail")
    private String userEmail;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("userName")
    private String userName;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("message")
    private String message;
    @SerializedName("gender")
    private String gender;
    @SerializedName("location")
    private String location;
    @SerializedName("socialImgurl")
    private String socialImgurl;
    /**
     * An unparsed String, so any date format the server sends passes through unchanged.
     */
    @SerializedName("birthDate")
    private String birthDate;
    /**
     * Boxed, so it is null when the reply omits "status".
     */
    @SerializedName("status")
    private Integer status;

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOccupation() {
        return occupation;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

}
