// Stand-in for WindowInsetsCompat.Impl as the stand-in InsetsResult exposes it (the present WindowInsetsImpl is not visible from stubs).
package unnamed;

public class InsetsResultImpl {
    public final InsetsResult owner;

    public InsetsResultImpl(InsetsResult owner) {
        this.owner = owner;
    }

    public InsetsResult getInsets() {
        return owner;
    }

    public InsetsResult getStableInsets() {
        return owner;
    }

    public InsetsResult getConsumedInsets() {
        return owner;
    }
}
