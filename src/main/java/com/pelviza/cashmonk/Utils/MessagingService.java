/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and saves the device
 * token. onMessageReceived reads the notification's title, body, image URL and type, collects the
 * string data entries, and downloads the image into largeIcon. It then builds a notification that
 * opens SplashActivity and carries the "OfferKey" data value. A type of "image" adds a big-picture
 * style; any other type gives a text-only notification. onNewToken stores the current token in
 * preferences under "DeviceToken".
 */
package com.pelviza.cashmonk.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import app.prefs.PrefHelper;

import com.pelviza.cashmonk.Activities.SplashActivity;
import com.pelviza.cashmonk.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Created anew for each message, so it holds the builder of the last notification posted.
     */
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Reset to null for each message and set only when the download succeeds.
     * BitmapFactory.decodeStream also yields null for data it cannot decode.
     */
    public Bitmap largeIcon;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages where getNotification() returns null produce no notification at all.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().title;
            String message = remoteMessage.getNotification().body;
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Build the data payload map once, leaving out the reserved FCM keys
            if (remoteMessage.data == null) {
                Bundle bundle = remoteMessage.bundle;
                ArrayMap<String, String> data = new ArrayMap<>();
                // Only String values are copied. For example, a key "OfferKey" with value "42" is
                // kept, while "google.sent_time" or a non-string value is dropped.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, stringValue);
                        }
                    }
                }
                remoteMessage.data = data;
            }

            // Null when the payload has no "OfferKey" entry; the intent extra is then null too.
            String offerkey = remoteMessage.data.get("OfferKey");
            String imageUrlString = remoteMessage.getNotification().imageUrl;
            // With no image URL, String.valueOf gives the text "null". new URL rejects that with a
            // MalformedURLException, which the IOException handler catches, so largeIcon stays
            // null.
            String imageUrl = String.valueOf(imageUrlString != null ? Uri.parse(imageUrlString) : null);

            largeIcon = null;
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        largeIcon = BitmapFactory.decodeStream(input);
                    }
                } finally {
                    // Runs in finally so the connection is released even when connecting or
                    // reading throws.
                    connection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing type counts as empty, which gives a text-only notification.
            String type_image_text = Objects.toString(remoteMessage.getNotification().type, "");

            // May be null after a failed download, in which case the big-picture style has no
            // image.
            Bitmap bitmap = largeIcon;


            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("OfferKey",offerkey);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // UPDATE_CURRENT puts this message's offer key into a pending intent left from an
            // earlier message.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String channelId = getString(R.string.channel_id);

            // The match ignores case, so "Image" and "IMAGE" also select the big-picture layout.
            if (type_image_text.equalsIgnoreCase("image")){

                notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.mipmap.ic_app_icon_new);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(message);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                notificationBuilder.setStyle(bigPictureStyle);
            }else {

                notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.mipmap.ic_app_icon_new);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(message);
            }

            // Tapping the notification both fires pendingIntent and removes the notification.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(sound);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                // Creating a channel that already exists with this id keeps it, so repeating this
                // for each message is harmless.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id 0 makes each new notification replace the one shown before.
            notificationManager.notify(0, notificationBuilder.build());

        }

    }



    @Override
    public void onNewToken(String s) {


        // The parameter s is not used; the token is read from FirebaseInstanceId instead.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();

        // Overwrites any earlier value, so the preference always holds the latest token seen here.
        PrefHelper.putString(this,"DeviceToken",deviceToken);

        Log.d("testing",deviceToken);

    }
}
