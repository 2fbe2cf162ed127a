// Stand-in for kotlin.io.FileTreeWalk's private WalkState (step gives the next file, null when done).
package unnamed;

import java.io.File;

public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    public File step() {
        return null;
    }
}
