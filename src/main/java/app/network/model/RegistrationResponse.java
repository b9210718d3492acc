/*
 * Reply to registerUser: status and message, plus the userId and securityToken that every other
 * UserApi method sends as its first two fields.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;
    @SerializedName("securityToken")
    private String securityToken;
    /**
     * Integer here but an int in UserApi, so a null userId throws NullPointerException when
     * unboxed at the call.
     */
    @SerializedName("userId")
    private Integer userId;

    public String getMessage() {
        return message;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

}
