// Stand-in for the interface of ScopedResultHolder (a constant result key).
package unnamed;

public interface ResultProvider {
    Object getResult();
}
