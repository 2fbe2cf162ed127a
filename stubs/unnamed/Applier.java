// Stand-in for the UI toolkit's Applier (TODO-DESC).
package unnamed;

public interface Applier {
}
