// Stand-in for androidx.core.view.WindowInsetsCompat (WindowInsetsHolder extends it; its impl is seen through InsetsResultImpl).
package unnamed;

public class InsetsResult {
    public final InsetsResultImpl impl = new InsetsResultImpl(this);
}
