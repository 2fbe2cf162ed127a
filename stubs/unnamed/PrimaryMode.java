// Stand-in for a 2-value toolkit enum (SwitchMapHolder2).
package unnamed;

public enum PrimaryMode {
    FIRST,
    SECOND
}
