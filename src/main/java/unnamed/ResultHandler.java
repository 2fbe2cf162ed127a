package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives the progress of a streamed worker copy as AddProgress (item 1 copying, -1 verifying). */
public interface ResultHandler extends Function1 {
}
