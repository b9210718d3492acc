package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.network.model.RedeemSubmitResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.PaytmWithdrawDetails;

public class PaytmWithdrawCallback implements j.d_2<RedeemSubmitResponse> {
    public final PaytmWithdrawDetails activity;

    public PaytmWithdrawCallback(PaytmWithdrawDetails paytmWithdrawDetails) {
        this.activity = paytmWithdrawDetails;
    }

    @Override
    public void a(j.b_2<RedeemSubmitResponse> call, Throwable th) {
        int defaultCode = PaytmWithdrawDetails.DEFAULT_CODE;
        this.activity.dismissProgress();
    }

    @Override
    public void b(j.b_2<RedeemSubmitResponse> call, j.n<RedeemSubmitResponse> response) {
        PaytmWithdrawDetails paytmWithdrawDetails;
        StringBuilder sb;
        int defaultCode = PaytmWithdrawDetails.DEFAULT_CODE;
        this.activity.dismissProgress();
        if (response.b()) {
            if (response.b.getStatus().intValue() == 200) {
                String coins = String.valueOf(response.b.getUserCoin());
                String amount = String.valueOf(response.b.getUserAmount());
                String currency = String.valueOf(response.b.getCurrency());
                PrefHelper.putString(this.activity, "Coins", coins);
                PrefHelper.putString(this.activity, "Amount", amount);
                PrefHelper.putString(this.activity, "Currency", currency);
                this.activity.balanceText.setText("₹" + amount);
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                paytmWithdrawDetails = this.activity;
                sb = new StringBuilder("");
                sb.append(response.b.getShowText());
            } else {
                paytmWithdrawDetails = this.activity;
                sb = new StringBuilder("System Message: ");
                sb.append(response.c);
            }
            Toast.makeText(paytmWithdrawDetails, sb.toString(), 0).show();
        }
    }
}
