// Stand-in for the builder that MiscUtils.createFromName returns (origin unknown).
package unnamed;

public class Builder {
}
