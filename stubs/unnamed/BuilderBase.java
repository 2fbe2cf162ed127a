// Stand-in for androidx.core.view.WindowInsetsCompat.Builder's base impl.
package unnamed;

public class BuilderBase {
    public InsetsResult build() {
        return new InsetsResult();
    }
}
