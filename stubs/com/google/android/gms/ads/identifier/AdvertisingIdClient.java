package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Play services' advertising id (not rebuilt): an id made once per install and kept in
 * the app's storage.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        SharedPreferences store = context.getSharedPreferences("ads_identifier", Context.MODE_PRIVATE);
        synchronized (AdvertisingIdClient.class) {
            if (!store.contains("id")) {
                // A random id per app install, kept in this app's preferences; Play services gives
                // one device-wide id shared by all apps.
                store.edit().putString("id", UUID.randomUUID().toString()).commit();
            }
        }
        return new Info(store.getString("id", null));
    }

    public static class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
