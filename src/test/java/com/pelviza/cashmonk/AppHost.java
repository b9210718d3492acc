/*
 * Drives a single launch. It may first store a session from system properties, then starts the
 * launcher activity and advances the main looper past the splash delay. Next it starts whichever
 * screen the splash opened and lets that screen's replies arrive. Last, it prints every non-empty
 * text, depth first.
 */
package com.pelviza.cashmonk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.PrefHelper;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of a run (README): starts the manifest's launcher activity in Robolectric, follows
 * the screen it opens, and prints that screen's texts. -Dhost.userId, -Dhost.token and -Dhost.name
 * give it the stored session of a user of the server's data file.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // When host.userId is set, the stored session matches what signInAs writes, flag 1
        // included, so the splash heads for home rather than login.
        if (System.getProperty("host.userId") != null) {
            PrefHelper.putInt(context, "userId", Integer.parseInt(System.getProperty("host.userId")));
            PrefHelper.putString(context, "securitytoken", System.getProperty("host.token"));
            PrefHelper.putInt(context, "flag", 1);
            FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(AppTestBase.idToken("g-" + System.getProperty("host.name"), System.getProperty("host.name")), null));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = start(intent);
        // Five simulated seconds run the splash's delayed openFirstScreen, as long as entry plus
        // display time is no longer than that. Only the most recently started screen is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = start(next);
            // Runs about two seconds of real time in 20 ms steps, idling the looper each time,
            // because Retrofit replies are posted to the main handler and only run when it idles.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        System.out.println("Opened: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded by name and must be an Activity, since asSubclass throws
        // otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recurses into every child, so nested layouts print in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
