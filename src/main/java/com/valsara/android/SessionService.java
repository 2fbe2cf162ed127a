/*
 * Foreground service that keeps an ongoing notification reflecting the session phase while a
 * session is unlocked or busy. start launches it in the foreground, every onStartCommand rebuilds
 * the notification from the current phase and stops the service once the session is Locked, and
 * stop posts a ServiceTask to the main thread. The static instance points to the service started
 * most recently and is cleared only by that same service.
 */
package com.valsara.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valsara.android.dev.R;

import unnamed.ServiceTask;
import unnamed.SessionManager;
import unnamed.SessionPhase;

public final class SessionService extends Service {
  public int startId;

  public static SessionService instance = null;

  /**
   * The channel is created on every build, which leaves an existing channel with the same id in
   * place. Tapping opens MainActivity, and the lock action is added only in the Open phase, as a
   * broadcast to LockReceiver.
   */
  public final Notification buildNotification() {
    SessionManager sessionManager = SessionManager.INSTANCE;
    SessionPhase state = sessionManager.getState().phase;
    NotificationManager notificationManager = getSystemService(NotificationManager.class);
    SessionService sessionService = SessionService.this;
    NotificationChannel channel = new NotificationChannel("session", sessionService.getString(R.string.channel_session), NotificationManager.IMPORTANCE_LOW);
    notificationManager.createNotificationChannel(channel);
    Intent intent = new Intent(sessionService, MainActivity.class);
    PendingIntent activity = PendingIntent.getActivity(sessionService, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    Notification.Builder builder = new Notification.Builder(sessionService, "session")
      .setSmallIcon(R.drawable.ic_valsara)
      .setContentIntent(activity)
      .setOngoing(true);
    builder.getClass();
    // The labels depend on the declaration order of SessionPhase, so reordering that enum changes
    // the title.
    int ordinal = state.ordinal();
    int label;
    // Ordinal 1 shows the unlocking title, ordinal 4 the job title, and every other phase the
    // generic one.
    if (ordinal == 1) {
      label = R.string.unlocking;
    } else if (ordinal == 4) {
      label = R.string.notification_job;
    } else {
      label = R.string.notification_title;
    }
    builder.setContentTitle(sessionService.getString(label));
    if (state == SessionPhase.Open) {
      Intent lockIntent = new Intent(sessionService, LockReceiver.class).setAction("com.valsara.android.action.LOCK");
      PendingIntent lock = PendingIntent.getBroadcast(sessionService, 0, lockIntent, PendingIntent.FLAG_IMMUTABLE);
      Notification.Action lockAction = new Notification.Action.Builder(Icon.createWithResource(sessionService, R.drawable.ic_lock), sessionService.getString(R.string.lock), lock).build();
      builder.addAction(lockAction);
    }
    Notification notification = builder.build();
    notification.getClass();
    return notification;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onDestroy() {
    // A newer service may already have replaced instance, so the field is cleared only when it
    // still refers to this one.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int id) {
    startId = id;
    instance = this;
    if (Build.VERSION.SDK_INT >= 34) {
      startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    } else {
      startForeground(1, buildNotification());
    }
    if (SessionManager.INSTANCE.getState().phase == SessionPhase.Locked) {
      stopSelf(id);
    }
    return START_NOT_STICKY;
  }

  /**
   * Starts (or refreshes) the foreground service; each start rebuilds the notification from the
   * current session state.
   */
  public static void start(Context context) {
    // Android expects startForeground soon after this call, which onStartCommand does on every
    // start.
    context.startForegroundService(new Intent(context, SessionService.class));
  }

  /** Stops the service on the main thread once the session is Locked. */
  public static void stop() {
    // The stop work is posted to the main looper, so this may be called from any thread.
    new Handler(Looper.getMainLooper()).post(new ServiceTask((byte) 2));
  }
}
