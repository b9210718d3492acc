/*
 * Covers the settings feedback dialog, the push-message service, token refresh and the sine easing
 * functions, each test standing alone. The push helper hands a message straight to the messaging
 * service and reads back what was posted to the notification manager.
 */
package com.pelviza.cashmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import animation.easing.EaseInOutSine;
import animation.easing.EaseInSine;
import animation.easing.EaseOutSine;

import app.prefs.PrefHelper;


import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.pelviza.cashmonk.Activities.SettingActivity;
import com.pelviza.cashmonk.Activities.SplashActivity;
import com.pelviza.cashmonk.Utils.MessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsPushEasingTest extends AppTestBase {

    /**
     * An empty text must give the toast and start nothing. With text, send starts an ACTION_SEND
     * whose body begins with that text and adds the user id stored before the activity was built
     * (7) and the app version. Cancel then dismisses the dialog.
     */
    @Test
    public void feedbackIsSentByEmailAndEmptyTextIsRefused() {
        PrefHelper.putInt(context, "userId", 7);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_send).performClick();
        assertEquals("Please Write Something here !!! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.feedbackText)).setText("Great app");
        dialog.findViewById(R.id.btn_dialog_send).performClick();
        Intent email = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("Great app"));
        assertTrue(body.contains("User Id :- 7"));
        assertTrue(body.contains("App Version :- 1.0"));

        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The gcm.notification.* keys are what RemoteMessage reads as the notification title, body and
     * type; OfferKey rides along as a data entry. Every call reads notification id 0, so each push
     * is looked up under that one id and the latest is returned.
     */
    private Notification push(String type, String offerKey) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", "New offer");
        bundle.putString("gcm.notification.body", "Earn 40");
        bundle.putString("gcm.notification.type", type);
        bundle.putString("OfferKey", offerKey);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    /**
     * An image message gets the big-picture template and a text one none. The tap intent opens the
     * splash screen carrying the message's OfferKey.
     */
    @Test
    public void pushMessageNotifiesAndOpensTheSplashWithItsOffer() {
        Notification notification = push("image", "2");
        assertEquals("New offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Earn 40", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("OfferKey"));

        Notification text = push("text", "1");
        assertNull(text.extras.getString(Notification.EXTRA_TEMPLATE));
        // the newer message's offer, before the older notification is tapped
        assertEquals("1", shadowOf(text.contentIntent).getSavedIntent().getStringExtra("OfferKey"));
        // a message with no type still notifies, as text
        assertNull(push(null, "2").extras.getString(Notification.EXTRA_TEMPLATE));
    }

    /**
     * The stored DeviceToken must equal the instance id token, not the argument given to
     * onNewToken.
     */
    @Test
    public void newTokenIsStored() {
        Robolectric.setupService(MessagingService.class).onNewToken("ignored");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), PrefHelper.getString(context, "DeviceToken", ""));
    }

    /**
     * Arguments are time, start, change and duration. In at t = 0.5: 100 * (1 - cos(pi/4)) =
     * 29.289. Out at t = 0.5: 100 * sin(pi/4) = 70.711, and at t = 1 it reaches start + change, 10
     * + 100 = 110. In-out: 50 * (1 - cos(pi * t)) gives 50 at 0.5 and 14.645 at 0.25.
     */
    @Test
    public void easingGivesTheSineCurves() {
        assertEquals(0f, new EaseInSine().ease(0, 0, 100, 1), 1e-3);
        assertEquals(29.289f, new EaseInSine().ease(0.5f, 0, 100, 1), 1e-3);
        assertEquals(70.711f, new EaseOutSine().ease(0.5f, 0, 100, 1), 1e-3);
        assertEquals(110f, new EaseOutSine().ease(1, 10, 100, 1), 1e-3);
        assertEquals(50f, new EaseInOutSine().ease(0.5f, 0, 100, 1), 1e-3);
        assertEquals(14.645f, new EaseInOutSine().ease(0.25f, 0, 100, 1), 1e-3);
    }
}
