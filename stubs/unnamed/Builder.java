// Stand-in for the UI toolkit's Builder (TODO-DESC).
package unnamed;

public class Builder {
}
