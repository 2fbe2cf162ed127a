// Stand-in for androidx.core.view.WindowInsetsCompat.Builder's API 34 impl.
package unnamed;

public class BuilderApi34 extends BuilderBase {
}
