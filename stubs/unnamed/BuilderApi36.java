// Stand-in for androidx.core.view.WindowInsetsCompat.Builder's API 36 impl.
package unnamed;

public class BuilderApi36 extends BuilderBase {
}
