// Stand-in for kotlin.io.FileTreeWalk's private TopDownDirectoryState.
package unnamed;

import java.io.File;

public final class DefaultDirectoryState extends DirectoryState {
    public DefaultDirectoryState(File root) {
        super(root);
    }
}
