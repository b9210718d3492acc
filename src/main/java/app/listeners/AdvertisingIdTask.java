/*
 * Fetches the device advertising id off the main thread for LoginActivity and stores it under
 * "adverId" in preferences. The id is also returned, but onPostExecute does nothing with it.
 */
package app.listeners;

import android.os.AsyncTask;
import android.util.Log;

import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.LoginActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    public final LoginActivity activity;

    public AdvertisingIdTask(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public String doInBackground(Void... voids) {
        String id = null;
        AdvertisingIdClient.Info info = null;
        try {
            // Runs here rather than on the main thread because this lookup blocks until Play
            // services answers.
            info = AdvertisingIdClient.getAdvertisingIdInfo(this.activity.getApplicationContext());
            Log.e("GoogleActivity", "doInBackground: " + info);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the lookup above threw, info is still null, so getId throws inside this try; nothing
        // is stored and null is returned.
        try {
            id = info.getId();
            PrefHelper.putString(this.activity, "adverId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public void onPostExecute(String str) {
    }
}
