/*
 * Ties an enabled flag to a platform back-invocation dispatcher: the constructor builds one
 * callback, and setEnabled registers it at the stored priority or unregisters it.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistration extends BackRegistrationBase {
   public final OnBackInvokedCallback callback;
   public final OnBackInvokedDispatcher dispatcher;
   public boolean isRegistered;
   public final int priority;

   public BackCallbackRegistration(OnBackInvokedDispatcher dispatcher, int priority) {
      this.dispatcher = dispatcher;
      this.priority = priority;
      OnBackInvokedCallback created;
      // Only API level 33 gets SimpleBackCallback; every other level gets AnimatedBackCallback.
      if (Build.VERSION.SDK_INT == 33) {
         created = new SimpleBackCallback(this, (byte)1);
      } else {
         created = new AnimatedBackCallback(this);
      }

      this.callback = created;
   }

   @Override
   public void setEnabled(boolean enabled) {
      OnBackInvokedCallback callback = this.callback;
      // isRegistered turns repeats into no-ops: enabling twice registers once, and disabling an
      // unregistered callback does nothing.
      if (enabled && !this.isRegistered) {
         this.dispatcher.registerOnBackInvokedCallback(this.priority, callback);
         this.isRegistered = true;
      } else if (!enabled && this.isRegistered) {
         this.dispatcher.unregisterOnBackInvokedCallback(callback);
         this.isRegistered = false;
      }

   }
}
