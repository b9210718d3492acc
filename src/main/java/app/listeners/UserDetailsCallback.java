package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.network.model.AppOpenResponse;
import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.MainActivity;
import com.pelviza.cashmonk.Activities.UserDetailsActivity;

public class UserDetailsCallback implements j.d_2<AppOpenResponse> {
    public final UserDetailsActivity activity;

    public UserDetailsCallback(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void a(j.b_2<AppOpenResponse> call, Throwable th) {
        int defaultCode = UserDetailsActivity.DEFAULT_CODE;
        Log.e("UserDetailsActivity", "onFailure:" + th);
    }

    @Override
    public void b(j.b_2<AppOpenResponse> call, j.n<AppOpenResponse> response) {
        UserDetailsActivity userDetailsActivity;
        StringBuilder sb;
        if (response.b()) {
            if (response.b.getStatus().intValue() == 200) {
                String amount = String.valueOf(response.b.getUserAmount());
                String coins = String.valueOf(response.b.getUserCoin());
                String currency = String.valueOf(response.b.getCurrency());
                PrefHelper.putString(this.activity, "Coins", coins);
                PrefHelper.putString(this.activity, "Amount", amount);
                PrefHelper.putString(this.activity, "Currency", currency);
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            userDetailsActivity = this.activity;
            sb = new StringBuilder("System Message: ");
            sb.append(response.b.getMessage());
        } else {
            userDetailsActivity = this.activity;
            sb = new StringBuilder("System Message: ");
            sb.append(response.c);
        }
        Toast.makeText(userDetailsActivity, sb.toString(), 0).show();
    }
}
