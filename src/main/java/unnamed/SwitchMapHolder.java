/*
 * Maps Mode ordinals 0, 1 and 2 to switch labels 1, 2 and 3 once at class load; entries for any
 * further ordinals stay 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$unnamed$Mode;

   static {
      int[] ordinals = new int[Mode.values().length];
      try {
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$Mode = ordinals;
   }
}
