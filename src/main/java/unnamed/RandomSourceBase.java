/*
 * Supplies a Random taken from the calling thread's ThreadLocalRandom, fetched anew on each call.
 * Subclasses may override getRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSourceBase extends ApiCompat {
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }

    public RandomSourceBase() {
        super(0);
    }
}
