package com.dg.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers the app's own broadcast receivers, as ContextCompat.registerReceiver of later
 * androidx.core versions does: not exported where the platform has the flag (API 33 and up).
 */
public class ReceiverUtils {

    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
