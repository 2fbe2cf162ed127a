/*
 * Bound service that keeps parser process binders in a map and kills every one of them when a
 * client unbinds or the service is destroyed. NativeLauncher loads a native library and declares
 * native calls that start a process in a directory with given descriptors, run recovery, wait for
 * a process id with a timeout, and kill it.
 */
package com.valsara.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ParserService extends Service {
  /**
   * The values are ParserProcessBinder objects, as the cast in the kill loops shows; the
   * concurrent map allows iterating while entries change.
   */
  public final ConcurrentHashMap activeParsers = new ConcurrentHashMap();
  public final ParserServiceBinder binder = new ParserServiceBinder(this);

  @Override
  public final IBinder onBind(Intent intent) {
    intent.getClass();
    return binder;
  }

  @Override
  public final void onDestroy() {
    Collection values = activeParsers.values();
    values.getClass();
    Iterator iterator = values.iterator();
    while (iterator.hasNext()) {
      ((ParserProcessBinder) iterator.next()).kill();
    }
    super.onDestroy();
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    intent.getClass();
    Collection values = activeParsers.values();
    values.getClass();
    Iterator iterator = values.iterator();
    while (iterator.hasNext()) {
      ((ParserProcessBinder) iterator.next()).kill();
    }
    // Returning false means onRebind is not called when clients bind again.
    return false;
  }

  /**
   * The static block loads the library the first time the class is used, before any native method
   * can run.
   */
  public static abstract class NativeLauncher {
    static {
      System.loadLibrary("hdisolator");
    }

    public static final native int kill(int pid);

    public static final native int start(String directory, String program, int fd0, int fd1, int fd2, int fd3);

    public static final native int startRecovery(String directory, int fd0, int fd1, int fd2, int fd3, int fd4, int fd5);

    public static final native int waitFor(int pid, long timeout);
  }
}
