/*
 * Handles the app-open reply that ProfileSubmitCallback requests after a profile is saved. On
 * status 200 it stores coins, amount and currency as strings. It then starts MainActivity and
 * finishes the details screen so Back does not return to it. Any other status, or an unsuccessful
 * HTTP response, toasts a text prefixed "System Message: ". Network failures are only logged.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.network.model.AppOpenResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.UserDetailsActivity;

public class UserDetailsCallback implements retrofit2.Callback<AppOpenResponse> {
    public final UserDetailsActivity activity;

    public UserDetailsCallback(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void onFailure(retrofit2.Call<AppOpenResponse> call, Throwable th) {
        int defaultCode = UserDetailsActivity.DEFAULT_CODE;
        Log.e("UserDetailsActivity", "onFailure:" + th);
    }

    @Override
    public void onResponse(retrofit2.Call<AppOpenResponse> call, retrofit2.Response<AppOpenResponse> response) {
        UserDetailsActivity userDetailsActivity;
        StringBuilder sb;
        if (response.isSuccessful()) {
            if (response.body().getStatus().intValue() == 200) {
                // String.valueOf converts each field to the string form that the balance screens
                // read back from preferences.
                String amount = String.valueOf(response.body().getUserAmount());
                String coins = String.valueOf(response.body().getUserCoin());
                String currency = String.valueOf(response.body().getCurrency());
                PrefHelper.putString(this.activity, "Coins", coins);
                PrefHelper.putString(this.activity, "Amount", amount);
                PrefHelper.putString(this.activity, "Currency", currency);
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                // Returning here skips the error toast at the end of the method.
                return;
            }
            userDetailsActivity = this.activity;
            sb = new StringBuilder("System Message: ");
            sb.append(response.body().getMessage());
        } else {
            userDetailsActivity = this.activity;
            sb = new StringBuilder("System Message: ");
            // The error body object itself is appended, so the toast shows that object's string
            // form.
            sb.append(response.errorBody());
        }
        Toast.makeText(userDetailsActivity, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
