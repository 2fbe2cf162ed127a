// Stand-in for the UI toolkit's registered saveable provider entry (cancelled when the key changes).
package unnamed;

public class FakeHiddenService {
    public void cancel() {
    }
}
