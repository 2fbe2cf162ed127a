// Stand-in for the UI toolkit's MeasureResult under the name MeasuredResult (extends MeasureOutcome, the same thing).
package unnamed;

public interface MeasuredResult extends MeasureOutcome {
}
