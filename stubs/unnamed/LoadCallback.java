// Stand-in for AndroidX emoji2's MetadataRepoLoaderCallback (reports to the runtime, shuts the executor down).
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class LoadCallback {
    public final ComposeRuntime runtime;
    public final ThreadPoolExecutor executor;

    public LoadCallback(ComposeRuntime runtime, ThreadPoolExecutor executor) {
        this.runtime = runtime;
        this.executor = executor;
    }
}
