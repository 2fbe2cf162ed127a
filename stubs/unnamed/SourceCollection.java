// Stand-in for kotlin.sequences.Sequence as the source of a flattening sequence (FileTreeIterable kind 1).
package unnamed;

import kotlin.sequences.Sequence;

public interface SourceCollection extends Sequence {
}
