// Stand-in for kotlin.io.FileTreeWalk's private SingleFileState.
package unnamed;

import java.io.File;

public final class SingleFileState extends WalkState {
    public SingleFileState(File root) {
        super(root);
    }
}
