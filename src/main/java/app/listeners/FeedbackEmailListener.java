/*
 * On a click in the feedback dialog, first checks that the text field is not blank. It then builds
 * a send-mail intent whose body is the user's text followed by the stored user id, app name, app
 * version, device maker and model, and Android release. It asks the package manager which
 * activities can handle that intent and, if one passes the name checks below, targets it directly;
 * otherwise the system picks. The owner supplies the context for toasts, preferences and
 * resources, while the activity field runs the package query and the launch.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.SettingActivity;
import com.pelviza.cashmonk.R;

import java.util.List;

public class FeedbackEmailListener implements View.OnClickListener {
    public final Activity activity;
    public final String appVersion;
    public final EditText input;
    public final SettingActivity.FeedbackDialogRef owner;

    /**
     * appName, deviceName and androidVersion are accepted but not stored; the body reads those
     * values from resources and Build when the button is clicked.
     */
    public FeedbackEmailListener(SettingActivity.FeedbackDialogRef feedbackDialogRef, EditText editText, String appVersion, String appName, String deviceName, String androidVersion, Activity activity) {
        this.owner = feedbackDialogRef;
        this.input = editText;
        this.appVersion = appVersion;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty: trim leaves length 0, so a toast is shown and no
        // mail intent is built.
        if (this.input.getText().toString().trim().length() == 0) {
            Toast.makeText(this.owner.activity.getApplicationContext(), "Please Write Something here !!! ", Toast.LENGTH_SHORT).show();
            return;
        }
        int userId = PrefHelper.getInt(this.owner.activity, "userId", 0);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setData(Uri.parse("mailto:"));
        intent.setType("message/html");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "CashMonk App: Support/Feedback");
        intent.putExtra("android.intent.extra.TEXT", this.input.getText().toString() + "\n\n\n" + "User Id :- " + userId + "\n" + "App Name :- " + this.owner.activity.getResources().getString(R.string.app_name) + "\n" + "App Version :- " + this.appVersion + "\n" + "Device Name :- " + Build.MANUFACTURER + " " + Build.MODEL + "\n" + "Android Version :- " + Build.VERSION.RELEASE);
        List<ResolveInfo> queryIntentActivities = this.activity.getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo resolveInfo = null;
        // Prefer a Gmail client when one is installed
        for (ResolveInfo next : queryIntentActivities) {
            if (next.activityInfo.packageName.endsWith(".gm") || next.activityInfo.name.toLowerCase().contains("gmail")) {
                resolveInfo = next;
            }
        }
        // With no match, the intent keeps no explicit target and the system resolves it.
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }
        this.activity.startActivity(intent);
    }
}
