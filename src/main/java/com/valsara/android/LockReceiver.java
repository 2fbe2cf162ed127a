/*
 * Hands each received intent, together with its pending result, to a LockTask that runs on the
 * session executor.
 */
package com.valsara.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LockTask;
import unnamed.SessionManager;

public final class LockReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // goAsync keeps the broadcast alive after onReceive returns.
        var pendingResult = goAsync();
        SessionManager.executor.execute(new LockTask(intent, pendingResult));
    }
}
