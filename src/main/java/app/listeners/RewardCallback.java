package app.listeners;

import android.app.AlertDialog;
import android.util.Log;

import app.network.model.AddCoinsResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;

public class RewardCallback implements j.d_2<AddCoinsResponse> {
    public final MainActivity activity;
    public final String title;

    public RewardCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.title = str;
    }

    @Override
    public void a(j.b_2<AddCoinsResponse> call, Throwable th) {
        int defaultIndex = MainActivity.defaultIndex;
        this.activity.hideProgressDialog();
        Log.e("testing", "onFailure: " + th);
    }

    @Override
    public void b(j.b_2<AddCoinsResponse> call, j.n<AddCoinsResponse> response) {
        int defaultIndex = MainActivity.defaultIndex;
        this.activity.hideProgressDialog();
        if (response.b()) {
            if (response.b.getStatus().intValue() == 200) {
                String showMsg = response.b.getShowMsg();
                PrefHelper.putString(this.activity, "Amount", response.b.getUserAmount());
                this.activity.amountText.setText("₹ " + response.b.getUserAmount() + " INR");
                this.activity.coinsText.setText("" + response.b.getUserCoin() + " points = ₹" + PrefHelper.getString2(this.activity, "Amount", "") + " INR");
                MainActivity mainActivity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setPositiveButton("ok", new DialogDismissListener(mainActivity));
                builder.setTitle(this.title);
                builder.setMessage(showMsg);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                if (!mainActivity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }
}
