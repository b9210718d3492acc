/*
 * Handles the server reply after an offer is clicked, hiding the progress dialog whether the call
 * succeeds or fails. A status of 200 opens the returned action URL in any app that can view it.
 * Any other status toasts the server message after the system message string. Unsuccessful HTTP
 * responses show nothing, and network failures are only logged.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.network.model.OfferClickedResponse;

import com.pelviza.cashmonk.Activities.OfferDetailsActivity;
import com.pelviza.cashmonk.R;

public class OfferDetailsCallback implements retrofit2.Callback<OfferClickedResponse> {
    public final OfferDetailsActivity activity;

    public OfferDetailsCallback(OfferDetailsActivity offerDetailsActivity) {
        this.activity = offerDetailsActivity;
    }

    @Override
    public void onFailure(retrofit2.Call<OfferClickedResponse> call, Throwable th) {
        this.activity.hideProgressDialog();
        Log.e("response", th.toString());
    }

    @Override
    public void onResponse(retrofit2.Call<OfferClickedResponse> call, retrofit2.Response<OfferClickedResponse> response) {
        int defaultIndex = OfferDetailsActivity.defaultIndex;
        this.activity.hideProgressDialog();
        if (!response.isSuccessful()) {
            return;
        }
        if (response.body().getStatus().intValue() == 200) {
            Activity offerDetailsActivity = this.activity;
            String actionUrl = response.body().getActionUrl();
            offerDetailsActivity.getClass();
            Uri parse = Uri.parse(actionUrl);
            if (!actionUrl.startsWith("http://") && !actionUrl.startsWith("https://")) {
                parse = Uri.parse("http://" + actionUrl);
            }
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Starts the intent only if some activity can handle it, which avoids an
            // ActivityNotFoundException when none is installed.
            if (intent.resolveActivity(offerDetailsActivity.getPackageManager()) != null) {
                offerDetailsActivity.startActivity(intent);
            }
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.systemmessage) + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
