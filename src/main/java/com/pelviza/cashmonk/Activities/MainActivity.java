/*
 * Shows the home screen: the signed-in Firebase user's name and photo, a points and rupee balance
 * read from the "My Preferences" store, and a list of offers fetched from the server. onCreate
 * wires the views, preloads an AppLovin rewarded video, makes this activity the click listener for
 * every navigation view and then calls loadData, which runs again on each pull-to-refresh.
 * loadData and the lifecycle methods share one progressDialog field: a load opens it, and the
 * response, the failure, onPause or onDestroy closes it through hideProgressDialog. The daily
 * check-in view goes through showRewardAd, which hands reward handling to AdDisplayListener.
 */
package com.pelviza.cashmonk.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.OfferCardAdapter;
import app.listeners.AdDisplayListener;
import app.network.api.UserApi;
import app.network.model.OfferItem;
import app.network.model.OfferListResponse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.network.client.ApiClient;

import com.squareup.picasso.Picasso;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.pelviza.cashmonk.R;
import com.google.firebase.auth.FirebaseAuth;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Offers from the latest response whose body status was 200; each such reload replaces the
     * list rather than adding to it.
     */
    public ArrayList<OfferItem> items;
    /**
     * Each load assigns a new dialog here, and hideProgressDialog dismisses only the one this
     * field holds at that moment.
     */
    public ProgressDialog progressDialog;
    /**
     * Created and preloaded in onCreate; showRewardAd checks whether an ad is ready before showing
     * it.
     */
    public AppLovinIncentivizedInterstitial rewardAd; // Reward ad object

    public TextView coinsText;
    public FirebaseAuth auth;
    public SwipeRefreshLayout refreshLayout;
    public TextView amountText;

    /**
     * Fallback for the integer preference reads (userId, versionCode) when the key is absent.
     */
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from view lookup, from requireNonNull when no user is signed in, or from SDK
        // setup are caught and logged, so the rest of the setup after the failing step is skipped.
        try {
            setContentView(R.layout.activity_main);
            auth = FirebaseAuth.getInstance();

            recyclerView = findViewById(R.id.recyclerView);
            ImageView settingImg = findViewById(R.id.settingImg);
            ImageView share = findViewById(R.id.share);
            ImageView profile_image = findViewById(R.id.profile_image);

            ImageView leaderboard = findViewById(R.id.leaderboard);
            ImageView activities = findViewById(R.id.activities);
            TextView usernameTextView = findViewById(R.id.usernameTextView);
            coinsText = findViewById(R.id.coinsTv);
            refreshLayout = findViewById(R.id.refreshLayout);

            amountText = findViewById(R.id.amountTv);


            LinearLayout withdraw = findViewById(R.id.withdraw);
            LinearLayout dailyCheckin = findViewById(R.id.dailyCheckin);
            LinearLayout referAndEarn = findViewById(R.id.referAndEarn);


            //name
            usernameTextView.setText(Objects.requireNonNull(auth.currentUser).getDisplayName());
            //for image
            Picasso.get().load(Objects.requireNonNull(auth.currentUser).getPhotoUrl()).into(profile_image, null);

            //for amount and coins

            amountText.setText("\u20B9 " + getSharedPreferences("My Preferences", MODE_PRIVATE).getString("Amount", "") + " INR");

            // Both values are shown as stored strings; for example, Coins "500" and Amount "5"
            // give "500 points = ₹5 INR", and absent keys give " points = ₹ INR".
            coinsText.setText(getSharedPreferences("My Preferences", MODE_PRIVATE).getString("Coins", "") + " points = "+
                    "\u20B9" + getSharedPreferences("My Preferences", MODE_PRIVATE).getString("Amount", "") + " INR");

            // Initialize the AppLovin SDK
            AppLovinSdk.initializeSdk(this);

            // Create then preload an incentivized ad
            rewardAd = AppLovinIncentivizedInterstitial.create( this );
            // Preloaded with no listener, so whether loading worked is only found out later, by
            // isAdReadyToDisplay in showRewardAd.
            rewardAd.preload(null);

            // All eight views share onClick, which picks the action by view id.
            settingImg.setOnClickListener(this);
            share.setOnClickListener(this);
            profile_image.setOnClickListener(this);
            withdraw.setOnClickListener(this);
            referAndEarn.setOnClickListener(this);
            leaderboard.setOnClickListener(this);
            activities.setOnClickListener(this);
            dailyCheckin.setOnClickListener(this);

            // Runs after refreshLayout is assigned, which loadData needs because it calls
            // setRefreshing on it first.
            loadData();

            refreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            loadData();
                            // The spinner is stopped right after the request is queued, not when
                            // it completes; the progress dialog is what shows that the load is
                            // still running.
                            refreshLayout.setRefreshing(false);
                        }
                    }
            );
        }
        catch(Exception e){
            e.printStackTrace();
            Log.e("testing", "onCreate:MainActivity "+e);
        }


    }

    /**
     * Builds a UserApi from ApiClient, passes the stored userId, security token and version values
     * to fetchOfferList, shows a blocking dialog and queues the call asynchronously; on success
     * the callback puts a new adapter on the list.
     */
    public final void loadData() {
        // stop the refresh indicator
        refreshLayout.setRefreshing(false);
        UserApi fetchApi = ApiClient.getClient().create(UserApi.class);
        Call<OfferListResponse> call = fetchApi.fetchOfferList(
                getSharedPreferences("My Preferences",MODE_PRIVATE).getInt("userId",defaultIndex),
                getSharedPreferences("My Preferences",MODE_PRIVATE).getString("securitytoken",""),
                getSharedPreferences("My Preferences",MODE_PRIVATE).getString("versionName",""),
                getSharedPreferences("My Preferences",MODE_PRIVATE).getInt("versionCode",defaultIndex)
        );

        // Skips the dialog when the activity is finishing, so no window is attached to an activity
        // that is going away.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loadingwait));
            progressDialog.show();
            // Not cancelable, so the dialog stays until the callback or a lifecycle method
            // dismisses it.
            progressDialog.setCancelable(false);
        }

        // An anonymous subclass of OffersCallback, so the inner OfferClickHandler class can be
        // created inside onResponse.
        call.enqueue(new OffersCallback() {
            @Override
            public void onResponse(Call<OfferListResponse> call, Response<OfferListResponse> response) {
                // Dismissed before any checks so every outcome closes it; a non-successful HTTP
                // response then ends here with no message.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // Success needs both HTTP success and a body status of 200; any other body
                    // status shows the server's message in a toast.
                    if (response.body().getStatus()==200) {
                        items = response.body().getOffers();
                        // A new adapter, layout manager and animator are set on every successful
                        // load, so a refresh rebuilds the list from scratch.
                        OfferCardAdapter adapter =
                                new OfferCardAdapter(items, MainActivity.this, new OfferClickHandler());
                        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(MainActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);


                    } else {
                        Toast.makeText(MainActivity.this, "System Message: " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfferListResponse> call, Throwable th) {
                hideProgressDialog();
                // Network or parsing failures are only logged; the list already shown stays as it
                // is.
                Log.e("testing", "onFailure: " + th);
            }
        });
    }

    //This is for onclick listener
    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids not listed here do nothing; share and referAndEarn both open ReferAndEarnActivity.
        switch (v.getId()) {
            case R.id.settingImg:
                intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.leaderboard:
                intent = new Intent(MainActivity.this, LeaderBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.activities:
                intent = new Intent(MainActivity.this, AllUserActivity.class);

                startActivity(intent);
                break;
            case R.id.profile_image:
                intent = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.withdraw:
                intent = new Intent(MainActivity.this, PaytmWithdrawDetails.class);
                startActivity(intent);
                break;
            case R.id.referAndEarn:
                intent = new Intent(MainActivity.this, ReferAndEarnActivity.class);
                startActivity(intent);
                break;
            case R.id.share:
                intent = new Intent(MainActivity.this, ReferAndEarnActivity.class);
                startActivity(intent);
                break;
            case R.id.dailyCheckin:
                // Requests a reward of type 1 and 10 coins tagged "DailyCheckIn"; what is credited
                // is decided by AdDisplayListener after the ad.
                showRewardAd(1, 10, "DailyCheckIn", "Daily Check-In Reward");
                break;
        }
    }

    //For hide progressbar
    @Override
    public void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window; a request still
        // in flight later calls hideProgressDialog and finds nothing showing.
        hideProgressDialog();
        super.onDestroy();
    }

    //For hide progressbar
    @Override
    public void onPause() {
        hideProgressDialog();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Checks for null, meaning no load has run yet, and for a dialog that was already dismissed.
     */
    public final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Plays the preloaded video only when it is ready; otherwise it shows a toast and gives no
     * reward.
     */
    public void showRewardAd(int type, int coins, String tag, String redeemMessage) {
        // Show reward ad if one is loaded
        if (rewardAd.isAdReadyToDisplay()) {
            // The two nulls are the SDK's optional reward and playback listeners; only the display
            // listener is used, and it receives this activity and the reward details.
            rewardAd.show(MainActivity.this, null, null, new AdDisplayListener(this, type, coins, tag, redeemMessage));
        }else {
            Toast.makeText(this, "Currently no video Ad is available please try again later...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback of the offer list. The click handler it hands the cards leads back to this activity.
     */
    public abstract class OffersCallback implements Callback<OfferListResponse> {
        /**
         * Gives subclasses and their click handler a direct reference to the enclosing
         * MainActivity.
         */
        public final MainActivity activity = MainActivity.this;

        /**
         * As an inner class it can only be created through an OffersCallback instance; its outer
         * field leads to that callback, and through its activity field to MainActivity.
         */
        public class OfferClickHandler implements OfferCardAdapter.OfferCardClickHandler {
            public final OffersCallback outer = OffersCallback.this;
        }
    }


}
