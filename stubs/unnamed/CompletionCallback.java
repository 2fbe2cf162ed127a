// Stand-in for a UI toolkit callback run once an interaction was emitted.
package unnamed;

public class CompletionCallback {
    public void onComplete() {
    }
}
