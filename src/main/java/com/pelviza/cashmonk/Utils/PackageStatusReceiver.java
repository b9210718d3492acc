/*
 * Logs the "referrer" extra under the class's simple name. An intent without that extra logs the
 * text null, because string concatenation prints null.
 */
package com.pelviza.cashmonk.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the install-referrer broadcast and logs it under its own name, the tag that
 * LoginActivity uses for the install referrer too.
 */
public class PackageStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(PackageStatusReceiver.class.getSimpleName(), "onReceive: " + intent.getStringExtra("referrer"));
    }
}
