/*
 * A continuation wrapper whose resumption is decided once through an int field updated with Unsafe
 * compare-and-swap. 0 means undecided, 2 means resumed before any suspension, and 1 leads to
 * resuming the intercepted delegate.
 */
package unnamed;

public final class ResumeOnce extends ScopedTask {
   public static final long decisionOffset;
   private volatile int _decision$volatile;

   static {
      try {
         // The field offset is looked up once, when the class loads; a failure is rethrown
         // unchecked.
         decisionOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeOnce.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ResumeOnce(TaskContext context, TaskContinuation continuation) {
      super(context, continuation);
   }

   @Override
   public void resumeOnce(Object result) {
      // resume the delegate if it already suspended, otherwise just record the resumption
      while(true) {
         int decision = UnsafeAccess.UNSAFE.getIntVolatile(this, decisionOffset);
         if (decision != 0) {
            if (decision == 1) {
               ResumeDispatch.resumeCancellable(Interception.intercepted(this.delegate), NodeUtils.recoverResult(result));
               return;
            }

            // Any other decision, such as 2 after an earlier resumeOnce, is reported as already
            // resumed.
            Assertions.illegalState("Already resumed");
            return;
         }

         // If another thread changed the decision between the read and the swap, the loop reads it
         // again.
         if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, decisionOffset, 0, 2)) {
            return;
         }
      }
   }

   @Override
   public void resumeWith(Object result) {
      this.resumeOnce(result);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
