/*
 * Handles the Paytm redeem response for PaytmWithdrawDetails, dismissing the progress dialog in
 * every case. On status 200 it saves the new coins, amount and currency as strings and updates the
 * balance label. It then starts MainActivity and toasts the server's show text. Other statuses
 * toast the server message after a "System Message: " prefix. HTTP errors and network failures
 * show nothing to the user.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.network.model.RedeemSubmitResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.PaytmWithdrawDetails;

public class PaytmWithdrawCallback implements retrofit2.Callback<RedeemSubmitResponse> {
    public final PaytmWithdrawDetails activity;

    public PaytmWithdrawCallback(PaytmWithdrawDetails paytmWithdrawDetails) {
        this.activity = paytmWithdrawDetails;
    }

    @Override
    public void onFailure(retrofit2.Call<RedeemSubmitResponse> call, Throwable th) {
        int defaultCode = PaytmWithdrawDetails.DEFAULT_CODE;
        this.activity.dismissProgress();
    }

    @Override
    public void onResponse(retrofit2.Call<RedeemSubmitResponse> call, retrofit2.Response<RedeemSubmitResponse> response) {
        PaytmWithdrawDetails paytmWithdrawDetails;
        StringBuilder sb;
        int defaultCode = PaytmWithdrawDetails.DEFAULT_CODE;
        this.activity.dismissProgress();
        if (response.isSuccessful()) {
            if (response.body().getStatus().intValue() == 200) {
                String coins = String.valueOf(response.body().getUserCoin());
                String amount = String.valueOf(response.body().getUserAmount());
                String currency = String.valueOf(response.body().getCurrency());
                // Same preference keys UserDetailsCallback writes, so both paths leave the balance
                // fields in the same shape.
                PrefHelper.putString(this.activity, "Coins", coins);
                PrefHelper.putString(this.activity, "Amount", amount);
                PrefHelper.putString(this.activity, "Currency", currency);
                // Shows the rupee sign before the raw amount string, e.g. amount "12.5" displays
                // as "₹12.5".
                this.activity.balanceText.setText("₹" + amount);
                // The withdraw screen is not finished, so it stays on the back stack beneath
                // MainActivity.
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                paytmWithdrawDetails = this.activity;
                sb = new StringBuilder("");
                sb.append(response.body().getShowText());
            } else {
                paytmWithdrawDetails = this.activity;
                sb = new StringBuilder("System Message: ");
                sb.append(response.body().getMessage());
            }
            // The toast uses this activity as its context, even after MainActivity has been
            // started.
            Toast.makeText(paytmWithdrawDetails, sb.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
