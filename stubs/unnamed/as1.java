// Stand-in for the UI toolkit's Measurable/MeasureScope (obfuscated as1).
package unnamed;

public class as1 {
}
