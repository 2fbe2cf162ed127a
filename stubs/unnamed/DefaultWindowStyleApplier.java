// Stand-in for androidx.activity's EdgeToEdge implementation used below API 35.
package unnamed;

public class DefaultWindowStyleApplier implements WindowStyleApplier {
}
