// Stand-in for kotlin.io.FileTreeWalk's private BottomUpDirectoryState.
package unnamed;

import java.io.File;

public final class AlternateDirectoryState extends DirectoryState {
    public AlternateDirectoryState(File root) {
        super(root);
    }
}
