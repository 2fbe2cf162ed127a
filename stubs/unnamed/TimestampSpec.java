// Stand-in for the timestamp format argument of the toolkit's timestamp text.
package unnamed;

public interface TimestampSpec {
}
