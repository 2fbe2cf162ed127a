// Stand-in for androidx.core.view.WindowInsetsCompat.Builder's API 35 impl.
package unnamed;

public class BuilderApi35 extends BuilderBase {
}
