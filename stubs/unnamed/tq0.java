// Stand-in for the UI toolkit's Modifier (obfuscated tq0; extends Modifier).
package unnamed;

public interface tq0 extends Modifier {
}
