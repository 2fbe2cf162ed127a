// Stand-in for a 3-value toolkit enum (SwitchMapHolder2).
package unnamed;

public enum SecondaryMode {
    FIRST,
    SECOND,
    THIRD
}
