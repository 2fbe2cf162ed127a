package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives the progress of a streamed worker copy as a Float from 0 to 1 (copy, then verify). */
public interface ResultHandler extends Function1 {
}
