/*
 * Sets DEFAULT_FLAGS to 0; class initialization also constructs and discards a FrameClock(0).
 */
package unnamed;

public abstract class Defaults5 {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      new FrameClock(0);
   }
}
