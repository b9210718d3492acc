/*
 * Builds the splash from the fields of one SplashConfig and plays the logo's entry animation.
 * After the entry and display time it runs openFirstScreen, which picks login, the details form or
 * home from the saved preferences and then finishes the splash.
 */
package com.pelviza.cashmonk.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.SplashConfig;

import com.daimajia.androidanimations.library.YoYo;
import com.pelviza.cashmonk.R;

/**
 * Launcher: shows the splash that SplashConfig describes, then opens the first screen for the
 * stored state. A push message may pass an offer id as "OfferKey".
 */
public class SplashActivity extends AppCompatActivity {

    public SplashConfig config = new SplashConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash);
            findViewById(R.id.splashLayout).setBackgroundColor(getResources().getColor(config.backgroundColor, getTheme()));
            ImageView logo = findViewById(R.id.logo);
            TextView title = findViewById(R.id.title);
            title.setText(config.appName);
            title.setTextSize(config.titleSize);
            title.setMaxLines(config.titleLines);
            YoYo.with(config.entryAnimation).duration(config.entryDuration).playOn(logo);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("testing", "onCreate: Splash" + e);
        }
        // Posted outside the try, so the app moves on even if the splash layout failed. With, say,
        // 1000 ms of entry and 2000 ms of display, the next screen opens 3000 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(this::openFirstScreen, config.entryDuration + config.displayDuration);
    }

    /**
     * Login when no user id is stored, the details form until the profile was submitted
     * ("flag" 1), else home, with the pushed offer over it.
     */
    public final void openFirstScreen() {
        SharedPreferences preferences = getSharedPreferences("My Preferences", MODE_PRIVATE);
        // A stored id of 0, or no id at all, counts as not signed in, whatever flag holds.
        if (preferences.getInt("userId", 0) == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (preferences.getInt("flag", 0) != 1) {
            startActivity(new Intent(this, UserDetailsActivity.class));
        } else {
            // Home starts first, so the offer screen, started second, lies on top of it.
            startActivity(new Intent(this, MainActivity.class));
            String offerKey = getIntent().getStringExtra("OfferKey");
            // Only a non-empty, all-digit key opens the offer; any other value just leaves home
            // open.
            if (!TextUtils.isEmpty(offerKey) && TextUtils.isDigitsOnly(offerKey)) {
                Intent offerIntent = new Intent(this, OfferDetailsActivity.class);
                offerIntent.putExtra("offerId", Integer.parseInt(offerKey));
                startActivity(offerIntent);
            }
        }
        // Finishing removes the splash, so pressing back on the next screen does not return to it.
        finish();
    }
}
