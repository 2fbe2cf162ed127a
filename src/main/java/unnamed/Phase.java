/*
 * Three ordered phases, declared as Initial, Main, then Final.
 */
package unnamed;

public enum Phase {
    Initial,
    Main,
    Final
}
