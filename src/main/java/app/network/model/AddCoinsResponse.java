/*
 * Holds the reply to addCoinsForTask as Gson decodes it: balances come back as text, and status is
 * a boxed Integer left null when absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class AddCoinsResponse {

    /**
     * userAmount and userCoin are Strings, so callers parse them before any arithmetic and handle
     * null when a key is missing.
     */
    @SerializedName("userAmount")
    private String userAmount;
    @SerializedName("message")
    private String message;
    @SerializedName("taskCoin")
    private String taskCoin;
    @SerializedName("videoCount")
    private Integer videoCount;
    @SerializedName("userCoin")
    private String userCoin;
    @SerializedName("status")
    private Integer status;
    @SerializedName("showMsg")
    private String showMsg;

    public String getShowMsg() {
        return showMsg;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public String getUserCoin() {
        return userCoin;
    }

}
