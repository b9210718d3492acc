/*
 * Handles the add-coins reply that AdDisplayListener enqueues, hiding the progress dialog that
 * listener showed in every case. On status 200 it stores the new amount under "Amount" and
 * refreshes the amount and points labels. It then shows a non-cancelable dialog titled with the
 * ad's title and carrying the server's message. Other statuses and HTTP errors show nothing, and
 * failures are only logged.
 */
package app.listeners;

import android.app.AlertDialog;
import android.util.Log;

import app.network.model.AddCoinsResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;

public class RewardCallback implements retrofit2.Callback<AddCoinsResponse> {
    public final MainActivity activity;
    public final String title;

    public RewardCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.title = str;
    }

    @Override
    public void onFailure(retrofit2.Call<AddCoinsResponse> call, Throwable th) {
        int defaultIndex = MainActivity.defaultIndex;
        this.activity.hideProgressDialog();
        Log.e("testing", "onFailure: " + th);
    }

    @Override
    public void onResponse(retrofit2.Call<AddCoinsResponse> call, retrofit2.Response<AddCoinsResponse> response) {
        int defaultIndex = MainActivity.defaultIndex;
        this.activity.hideProgressDialog();
        if (response.isSuccessful()) {
            if (response.body().getStatus().intValue() == 200) {
                String showMsg = response.body().getShowMsg();
                // Written before the labels are built because the points label below reads
                // "Amount" back from preferences.
                PrefHelper.putString(this.activity, "Amount", response.body().getUserAmount());
                this.activity.amountText.setText("₹ " + response.body().getUserAmount() + " INR");
                // For example, 500 coins and amount "5" display as "500 points = ₹5 INR".
                this.activity.coinsText.setText("" + response.body().getUserCoin() + " points = ₹" + PrefHelper.getString(this.activity, "Amount", "") + " INR");
                MainActivity mainActivity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setPositiveButton("ok", new DialogDismissListener(mainActivity));
                builder.setTitle(this.title);
                builder.setMessage(showMsg);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                // When the activity is finishing, the dialog is not shown, so the reward message
                // is not displayed.
                if (!mainActivity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }
}
