// Stand-in for kotlinx.coroutines.JobSupport.Finishing under its obfuscated name je0 (d = list).
package unnamed;

public class je0 {
    public LinkedListHead d;
}
