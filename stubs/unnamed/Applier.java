// Stand-in for the UI toolkit's Applier (an updater applied through Composer.apply; NodeKeySetter extends it).
package unnamed;

public interface Applier {
}
