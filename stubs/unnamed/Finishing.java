// Stand-in for kotlinx.coroutines.JobSupport.Finishing.
package unnamed;

public class Finishing {
    public LinkedListHead list;
}
