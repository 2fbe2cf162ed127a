// Stand-in for androidx.core.view.DisplayCutoutCompat.
package unnamed;

public class CutoutInfo {
}
