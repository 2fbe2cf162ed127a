// Stand-in for androidx.activity's EdgeToEdgeApi35 implementation.
package unnamed;

public class Api35WindowStyleApplier extends DefaultWindowStyleApplier {
}
