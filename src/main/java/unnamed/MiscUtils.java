/*
 * Collects unrelated static helpers. Hash helpers combine one value into a running hash, string
 * helpers build text from numbers and separators, and composer helpers bundle a start call with
 * the work that follows it. Close helpers close a resource directly or shut down and await an
 * executor while keeping the thread's interrupt status.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils {
    /**
     * Each hash helper returns (hash of value + hash) * factor, with overflow wrapping; hashInt(3,
     * 5, 31) gives (3 + 5) * 31 = 248.
     */
    public static int hashFloat(float obj, int hash, int factor) {
        return (Float.hashCode(obj) + hash) * factor;
    }

    public static int hashInt(int obj, int hash, int factor) {
        return (Integer.hashCode(obj) + hash) * factor;
    }

    public static int hashLong(int hash, int factor, long obj) {
        return (Long.hashCode(obj) + hash) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean obj) {
        return (Boolean.hashCode(obj) + hash) * factor;
    }

    public static int hashObject(TextMeasureRequest obj, int hash, int factor) {
        return (obj.hashCode() + hash) * factor;
    }

    public static Builder createFromName(String name) {
        Validation.check(name);
        return new Builder();
    }

    public static String formatWith(Composer composer, int key, int id1, Composer composer2, boolean nextTargetValue) {
        // The group is started before measuring, and the flag is set after it, so the measurement
        // happens inside that group.
        composer.startGroup(key);
        String c = TextMeasureUtils.measure(id1, composer2);
        composer.setCompositionFlag(nextTargetValue);
        return c;
    }

    public static String concatInt(String s1, int s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    /**
     * For ("w", 3, "h", 4) the result is "w3h4".
     */
    public static String concatIntPair(String s1, int s2, String s3, int s4) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Returns the builder's whole contents, not only the appended value and char.
     */
    public static String appendFloatChar(StringBuilder sb, float s2, char s3) {
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int s2, char s3) {
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static StringBuilder appendIntString(String s1, int s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static void validateAll(int first, int second, int third, int fourth, int fifth) {
        // Checks all five values in order; the first failing check stops the rest.
        AnimationDefaults.check(first);
        AnimationDefaults.check(second);
        AnimationDefaults.check(third);
        AnimationDefaults.check(fourth);
        AnimationDefaults.check(fifth);
    }

    public static void configure(int id, Composer composer, int i, Applier applier) {
        composer.startNode(id);
        composer.apply(applier, i);
    }

    public static void appendLong(long value, StringBuilder builder, String separator) {
        builder.append((Object) ColorValue.format(value));
        builder.append(separator);
    }

    public static void resetAndSet(Job current, long idempotencyKey) {
        current.getLock().release();
        current.setTimeout(idempotencyKey);
    }

    public static void closeAll(ContentProviderClient resource) throws Exception {
        // A resource that is AutoCloseable is closed directly, and the method returns.
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }
        if (!(resource instanceof ExecutorService)) {
            throw new IllegalArgumentException();
        }
        ExecutorService es = (ExecutorService) resource;
        // The common pool is never shut down; any other executor is shut down and awaited.
        if (es != ForkJoinPool.commonPool()) {
            boolean terminated = es.isTerminated();
            if (!terminated) {
                es.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day steps until the executor reports termination.
                        terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt switches to shutdownNow; later interrupts only keep
                        // the wait going.
                        if (!interrupted) {
                            es.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The interrupt that was caught is restored on the thread once the executor
                    // has terminated.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }
        // An executor is shut down and awaited just as in closeAll.
        if (resource instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) resource;
            if (es != ForkJoinPool.commonPool()) {
                boolean terminated = es.isTerminated();
                if (!terminated) {
                    es.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                es.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        // A TypedArray is recycled; any other kind of resource gets IllegalArgumentException.
        if (!(resource instanceof TypedArray)) {
            throw new IllegalArgumentException();
        }
        ((TypedArray) resource).recycle();
    }

    public static void releaseIfNotNull(Object obj) {
        // A null argument returns at once; any other value goes to Failures.fail.
        if (obj == null) {
            return;
        }
        Failures.fail();
    }

    /** Stores the composite key hash in the current slot and applies the setter to the node. */
    public static void updateCompositeKeyHash(int value, Composer composer, int applied, Object setter) {
        // The hash is remembered before the setter is applied, so the setter runs after the
        // current slot is updated.
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(applied), setter);
    }

    public static String appendValue(StringBuilder sb, float s2, char s3) {
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }
}
