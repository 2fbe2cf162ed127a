// Stand-in for kotlin.io.FileTreeWalk's private DirectoryState.
package unnamed;

import java.io.File;

public abstract class DirectoryState extends WalkState {
    public DirectoryState(File root) {
        super(root);
    }
}
