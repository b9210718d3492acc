/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a Call that sends a
 * form-encoded POST to the named path, resolved against its base URL. Each reply is parsed into
 * the matching model from app.network.model. Apart from registration, every method leads with the
 * same four fields: userId, securityToken, versionName and versionCode. registerUser is the one
 * method sending neither userId nor securityToken, and RegistrationResponse is the one reply
 * carrying both. Nothing is sent until the returned Call is executed or enqueued, and a Call can
 * run once, so a retry needs a clone.
 */
package app.network.api;

import android.net.Uri;

import app.network.model.AccountDetailsResponse;
import app.network.model.AddCoinsResponse;
import app.network.model.AppOpenResponse;
import app.network.model.InviteDataResponse;
import app.network.model.LeaderBoardResponse;
import app.network.model.OfferClickedResponse;
import app.network.model.OfferDetailsResponse;
import app.network.model.OfferListResponse;
import app.network.model.RedeemDataResponse;
import app.network.model.RedeemSubmitResponse;
import app.network.model.RegistrationResponse;
import app.network.model.UserActivitiesResponse;
import app.network.model.UserProfileResponse;
import app.network.model.UserTransactionsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * Sends the caller's id twice under two form keys: "userId" as an int and "userid" as a
     * String. Form keys are case-sensitive, so the server gets two separate fields. For example,
     * userId 42 and userid "42" encode as userId=42&userid=42 in the body.
     */
    @FormUrlEncoded
    @POST("userTransactions")
    public Call<UserTransactionsResponse> fetchUserTransactions(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("userid") String userid);

    /**
     * offerId travels as a String while OfferItem.getOfferId returns an Integer, so callers
     * convert it first; 17 becomes "17". The reply's actionUrl is read through
     * OfferClickedResponse.getActionUrl.
     */
    @FormUrlEncoded
    @POST("offerClicked")
    public Call<OfferClickedResponse> clickOffer(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("offerId") String offerId);

    /**
     * Sends only the four shared fields; the threshold and payout values for a redeem come back in
     * RedeemDataResponse.
     */
    @FormUrlEncoded
    @POST("redeemData")
    public Call<RedeemDataResponse> fetchRedeemData(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("userActivities")
    public Call<UserActivitiesResponse> fetchUserActivities(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    /**
     * Sends just the shared fields; the reply carries the balance, currency and a boxed
     * forceUpdate flag that may be null.
     */
    @FormUrlEncoded
    @POST("userAppOpen")
    public Call<AppOpenResponse> fetchAppOpen(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("offerDetails")
    public Call<OfferDetailsResponse> fetchOfferDetails(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("offerId") String offerId);

    @FormUrlEncoded
    @POST("leaderBoard")
    public Call<LeaderBoardResponse> fetchLeaderBoard(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    /**
     * Shares the "userProfile" path with updateUserProfile. The two differ only in the actionType
     * value and the extra profile fields, and both decode into UserProfileResponse.
     */
    @FormUrlEncoded
    @POST("userProfile")
    public Call<UserProfileResponse> fetchUserProfile(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("actionType") String actionType);

    @FormUrlEncoded
    @POST("userProfile")
    public Call<UserProfileResponse> updateUserProfile(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("actionType") String actionType, @Field("userName") String userName, @Field("userEmail") String userEmail, @Field("mobileNumber") String mobileNumber, @Field("gender") String gender, @Field("location") String location, @Field("occupation") String occupation, @Field("birthDate") String birthDate);

    /**
     * Sends neither userId nor securityToken; its RegistrationResponse supplies both for the other
     * methods to send. versionCode is the only int here, and socialImgurl is an android Uri that
     * is written as its string form.
     */
    @FormUrlEncoded
    @POST("userRegistration")
    public Call<RegistrationResponse> registerUser(@Field("deviceId") String deviceId, @Field("deviceName") String deviceName, @Field("socialType") String socialType, @Field("socialId") String socialId, @Field("socialEmail") String socialEmail, @Field("socialName") String socialName, @Field("socialImgurl") Uri socialImgurl, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("utmSource") String utmSource, @Field("utmMedium") String utmMedium, @Field("advertisingId") String advertisingId, @Field("fcmToken") String fcmToken, @Field("referalUrl") String referalUrl, @Field("socialToken") String socialToken);

    /**
     * Here "userid" is an int, unlike the String under the same key in fetchUserTransactions. Both
     * encode to the same decimal text, so 42 becomes userid=42.
     */
    @FormUrlEncoded
    @POST("accountDetails")
    public Call<AccountDetailsResponse> fetchAccountDetails(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("userid") int userid);

    /**
     * Carries both payout fields, with payAmount as text and redeemType choosing between them. A
     * null argument for either payout field drops that key from the form body.
     */
    @FormUrlEncoded
    @POST("redeemSubmit")
    public Call<RedeemSubmitResponse> submitRedeem(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("paytmNumber") String paytmNumber, @Field("paypalEmail") String paypalEmail, @Field("payAmount") String payAmount, @Field("redeemType") String redeemType);

    @FormUrlEncoded
    @POST("offerList")
    public Call<OfferListResponse> fetchOfferList(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    /**
     * Only the shared four fields; the referral code and share texts come back in
     * InviteDataResponse.
     */
    @FormUrlEncoded
    @POST("inviteData")
    public Call<InviteDataResponse> fetchInviteData(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    /**
     * The client supplies the task's id, coin value and name itself: taskId and taskCoin go as
     * ints and taskName as text. AddCoinsResponse returns userCoin and userAmount as strings.
     */
    @FormUrlEncoded
    @POST("addCoinsOfTask")
    public Call<AddCoinsResponse> addCoinsForTask(@Field("userId") int userId, @Field("securityToken") String securityToken, @Field("versionName") String versionName, @Field("versionCode") int versionCode, @Field("taskId") int taskId, @Field("taskCoin") int taskCoin, @Field("taskName") String taskName);

}
