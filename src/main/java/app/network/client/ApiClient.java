/*
 * Builds the shared Retrofit instance lazily and rebuilds it whenever the stored server address
 * changes, so every getClient call returns a client for the current address. The static field is
 * public, and tests clear it to force a rebuild.
 */
package app.network.client;

import android.os.Handler;
import android.os.Looper;

import app.prefs.PrefHelper;

import com.pelviza.cashmonk.R;
import com.pelviza.cashmonk.Utils.MyApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server address is the "baseUrl" preference, else the
 * base_url string resource. Callbacks run on the main thread, so they may touch views.
 */
public class ApiClient {
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = PrefHelper.getString(MyApplication.appContext, "baseUrl", MyApplication.appContext.getString(R.string.base_url));
        // Rebuilds on the first call, or whenever Retrofit's printed base URL differs from the
        // stored string.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
