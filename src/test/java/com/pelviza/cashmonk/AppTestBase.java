/*
 * Tears down after each test by stopping the server and clearing the static Retrofit client and
 * the Picasso singleton, so the next test starts fresh. Subclasses call signInAs to fake a stored
 * session and waitFor to pump the main looper until async replies land. The view helpers read what
 * screens show.
 */
package com.pelviza.cashmonk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.network.client.ApiClient;
import app.network.server.UserApiServer;
import app.prefs.PrefHelper;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement with the example data on a free port and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public UserApiServer server;
    public Context context;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, which is read back through port(); the data
        // path is relative to the working directory.
        server = new UserApiServer(0, Paths.get("stubs/app/network/server/data.json"));
        context = RuntimeEnvironment.getApplication();
        // Retrofit requires a base URL to end with a slash, and ApiClient picks up this address on
        // its next call.
        PrefHelper.putString(context, "baseUrl", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Nulling the static client makes the next test build one for its own server port.
        ApiClient.retrofit = null;
        // Each test's application runs MyApplication.onCreate again, and Picasso refuses a second
        // setSingletonInstance, so the private singleton field is cleared by reflection.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Stores the session of a user of the data file, as registration and the details form do. */
    public void signInAs(int userId, String token, String name) {
        PrefHelper.putInt(context, "userId", userId);
        PrefHelper.putString(context, "securitytoken", token);
        // Flag 1 marks the profile as submitted, so the splash would open home.
        PrefHelper.putInt(context, "flag", 1);
        FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(idToken("g-" + name, name), null));
    }

    /**
     * Builds a three-part, dot-separated token whose middle part is the JSON holding sub and name,
     * encoded as unpadded URL-safe base64.
     */
    public static String idToken(String sub, String name) {
        String payload = "{\"sub\":\"" + sub + "\",\"name\":\"" + name + "\"}";
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall-clock time; fail throws, so the loop ends there.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs any Retrofit callbacks already posted to the main handler, before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The laid-out rows of a list. */
    public static List<View> rows(RecyclerView list) {
        // An exact 1080 by 4000 pixel measure and layout makes the RecyclerView create its visible
        // rows; rows beyond that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Whether a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        // Matches the whole text exactly and searches the children depth first, stopping at the
        // first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
