package c.f.b.v;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for Firebase's push message (push messaging is not rebuilt): c_4 the message bundle, d
 * its data map once built, r() its notification from the "gcm.notification." keys, or null.
 */
public class RemoteMessage {
    public final Bundle c_4;
    public Map<String, String> d;

    public RemoteMessage(Bundle bundle) {
        this.c_4 = bundle;
    }

    public Notification r() {
        for (String key : c_4.keySet()) {
            if (key.startsWith("gcm.notification.")) {
                return new Notification(c_4);
            }
        }
        return null;
    }

    /**
     * a the title, b the body, c the image URL, d the type.
     */
    public static class Notification {
        public final String a, b, c, d;

        Notification(Bundle bundle) {
            a = bundle.getString("gcm.notification.title");
            b = bundle.getString("gcm.notification.body");
            c = bundle.getString("gcm.notification.image");
            d = bundle.getString("gcm.notification.type");
        }
    }
}
