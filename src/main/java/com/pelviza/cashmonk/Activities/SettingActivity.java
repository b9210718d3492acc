/*
 * Sets up a toolbar whose back icon acts as the system back, and makes the Feedback text the only
 * view that opens the dialog. Each tap builds a new dialog and looks up the app version. It hands
 * the text field, version, app name, device and Android release to the send listener, and both
 * listeners share one FeedbackDialogRef that points back at this screen.
 */
package com.pelviza.cashmonk.Activities;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.FeedbackEmailListener;
import app.listeners.SettingCancelClickListener;

import com.pelviza.cashmonk.R;

/**
 * Settings screen. Its Feedback entry opens a dialog whose text is sent by email.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure during setup is only logged, which leaves the screen partly built.
        try {
            setContentView(R.layout.activity_setting);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });
            // The color lookup that takes a Theme exists from API 23, so older devices keep the
            // theme's status bar color.
            if (Build.VERSION.SDK_INT >= 23)getWindow().setStatusBarColor(getResources().getColor(R.color.darkerBlue, getTheme()));
            TextView feedback = findViewById(R.id.feedback);
            feedback.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("testing", "onCreate: Setting" + e);
        }
    }

    @Override
    public void onClick(View view) {
        // Stays empty if the package lookup fails, so the listener still gets a version string.
        String appVersion = "";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One ref is shared by both listeners, so send and cancel reach the same screen.
        FeedbackDialogRef feedbackDialogRef = new FeedbackDialogRef();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_feedback);
        EditText feedbackText = dialog.findViewById(R.id.feedbackText);
        Button send = dialog.findViewById(R.id.btn_dialog_send);
        Button cancel = dialog.findViewById(R.id.btn_dialog_cancel);
        // The device is the manufacturer and the model joined by one space, and the release is the
        // Android version string.
        send.setOnClickListener(new FeedbackEmailListener(feedbackDialogRef, feedbackText, appVersion, getString(R.string.app_name),
                Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE, this));
        cancel.setOnClickListener(new SettingCancelClickListener(feedbackDialogRef, dialog));
        dialog.show();
    }

    /**
     * Holds the screen for the feedback dialog's listeners.
     */
    public class FeedbackDialogRef {
        public final SettingActivity activity = SettingActivity.this;
    }
}
