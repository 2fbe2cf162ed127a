// Stand-in for a toolkit lambda input, unused by its converter.
package unnamed;

public class ii1 {
}
