// Stand-in for kotlinx.coroutines.JobSupport.Finishing (d = list).
package unnamed;

public class Finishing {
    public LinkedListHead d;
}
