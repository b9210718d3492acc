/*
 * Handles the profile-submit response for UserDetailsActivity. On status 200 it reads the
 * installed version name and code, then chains a second request, fetchAppOpen, whose reply
 * UserDetailsCallback handles. That request uses the user id and security token from the "My
 * Preferences" file. It then toasts success and sets the "flag" and "flagForSave" preferences to
 * 1. Other statuses toast the server message; HTTP errors show nothing, and failures are only
 * logged.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import app.network.api.UserApi;
import app.network.model.UserProfileResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.UserDetailsActivity;

public class ProfileSubmitCallback implements retrofit2.Callback<UserProfileResponse> {
    public final UserDetailsActivity activity;

    public ProfileSubmitCallback(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void onFailure(retrofit2.Call<UserProfileResponse> call, Throwable th) {
        Log.e("UserDetailsActivity", "onFailure: " + th);
    }

    @Override
    public void onResponse(retrofit2.Call<UserProfileResponse> call, retrofit2.Response<UserProfileResponse> response) {
        int versionCode;
        if (response.isSuccessful()) {
            if (response.body().getStatus().intValue() == 200) {
                UserDetailsActivity userDetailsActivity = this.activity;
                int defaultCode = UserDetailsActivity.DEFAULT_CODE;
                userDetailsActivity.getClass();
                // If the package lookup throws, the follow-up request is skipped, but the success
                // toast and both flags below are still applied.
                try {
                    PackageInfo packageInfo = userDetailsActivity.getPackageManager().getPackageInfo(userDetailsActivity.getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                    UserApi api = app.network.client.ApiClient.getClient().create(UserApi.class);
                    // Sends 0 and an empty token when these keys were never stored.
                    int userId = userDetailsActivity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getInt("userId", 0);
                    String securityToken = userDetailsActivity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE).getString("securitytoken", "");
                    // Enqueued asynchronously, so the toast and flags below run before its reply
                    // arrives.
                    api.fetchAppOpen(userId, securityToken, versionName, versionCode).enqueue(new UserDetailsCallback(userDetailsActivity));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Toast.makeText(this.activity, "You have successfully submitted your profile details.", Toast.LENGTH_SHORT).show();
                PrefHelper.putInt(this.activity, "flag", 1);
                PrefHelper.putInt(this.activity, "flagForSave", 1);
            } else {
                Toast.makeText(this.activity, new StringBuilder("System Message: ").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
