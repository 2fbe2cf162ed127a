package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/**
 * Every callback counts the latch down, so a waiter is also released on death, null binding and
 * disconnect. Only a connection sets holder.element.
 */
public final class ParserServiceConnection implements ServiceConnection {
   public final Ref.ObjectRef holder;
   public final CountDownLatch latch;

   public ParserServiceConnection(Ref.ObjectRef holder, CountDownLatch latch) {
      this.holder = holder;
      this.latch = latch;
   }

   @Override
   public void onBindingDied(ComponentName name) {
      // getClass acts as a null check and throws on null.
      name.getClass();

      this.latch.countDown();
   }

   @Override
   public void onNullBinding(ComponentName name) {
      name.getClass();

      this.latch.countDown();
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      name.getClass();
      service.getClass();

      IInterface local = service.queryLocalInterface("com.valsara.android.IParserService");
      IParserService parser;
      // A same-process binder yields its local implementation; otherwise calls go through a proxy.
      if (local != null && local instanceof IParserService) {
         parser = (IParserService) local;
      } else {
         // remote binder: talk to it through a proxy
         ParserServiceProxy proxy = new ParserServiceProxy();
         parser = proxy;
         proxy.remote = service;
      }

      holder.element = parser;

      latch.countDown();
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      name.getClass();

      latch.countDown();
   }
}
