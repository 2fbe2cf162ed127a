/*
 * Builds a lookup from LifecycleEventType ordinal to the case numbers 1 to 7, assigned in order to
 * ON_CREATE, ON_START, ON_STOP, ON_DESTROY, ON_PAUSE, ON_RESUME and ON_ANY.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
   // maps each event ordinal to its switch case number
   public static final int[] EVENT_CASES;

   static {
      // Each assignment has its own try, so a constant missing at run time leaves only its slot at
      // 0 instead of failing class initialization; any ordinal not listed also stays 0.
      int[] cases = new int[LifecycleEventType.values().length];
      try {
         cases[LifecycleEventType.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEventType.ON_START.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEventType.ON_STOP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEventType.ON_DESTROY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEventType.ON_PAUSE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEventType.ON_RESUME.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEventType.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      EVENT_CASES = cases;
   }
}
