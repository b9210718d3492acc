/*
 * Reacts to the reward ad's display events. When the ad is hidden, it preloads the next reward ad
 * and sends an add-coins request. That request carries the stored user id, security token and
 * version values plus this ad's coins, points and id. It then shows a blocking progress dialog and
 * hands the reply to RewardCallback along with the ad title. The dialog is stored on the activity
 * so that RewardCallback can hide it.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;

import app.network.api.UserApi;
import app.network.model.AddCoinsResponse;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.R;

public class AdDisplayListener implements AppLovinAdDisplayListener {
    public final String adId;
    public final MainActivity activity;
    public final int coins;
    public final int points;
    public final String title;

    public AdDisplayListener(MainActivity mainActivity, int coins, int points, String adId, String title) {
        this.activity = mainActivity;
        this.coins = coins;
        this.points = points;
        this.adId = adId;
        this.title = title;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        // Starts loading the next reward ad right away, with no load listener passed.
        this.activity.rewardAd.preload(null);
        MainActivity mainActivity = this.activity;
        // Credit the reward for the watched ad on the server
        retrofit2.Call<AddCoinsResponse> call = app.network.client.ApiClient.getClient().create(UserApi.class)
                .addCoinsForTask(mainActivity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getInt("userId", 0),
                        mainActivity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("securitytoken", ""),
                        mainActivity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("versionName", ""),
                        mainActivity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getInt("versionCode", 0),
                        this.coins, this.points, this.adId);
        // Skips the dialog when the activity is finishing; the request below is still enqueued
        // either way.
        if (!mainActivity.isFinishing()) {
            mainActivity.progressDialog = new ProgressDialog(mainActivity);
            mainActivity.progressDialog.setMessage(mainActivity.getString(R.string.loadingwait));
            mainActivity.progressDialog.show();
            // Non-cancelable so the dialog stays until RewardCallback hides it on success or
            // failure.
            mainActivity.progressDialog.setCancelable(false);
        }
        call.enqueue(new RewardCallback(mainActivity, this.title));
    }
}
