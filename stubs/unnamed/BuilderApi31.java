// Stand-in for androidx.core.view.WindowInsetsCompat.Builder's API 31 impl.
package unnamed;

public class BuilderApi31 extends BuilderBase {
}
