/*
 * Immutable value that holds what a container check's worker answered.
 */
package unnamed;

/**
 * Outcome of checking a container's file system: how many problems were found, the condition the
 * check reports (1 not closed cleanly, 2 unfinished changes in the journal, 0 otherwise) and its
 * report text.
 */
public final class CheckResult {
    public final int problemCount;
    public final int condition;
    public final String report;

    public CheckResult(int problemCount, int condition, String report) {
        // report must not be null: getClass throws NullPointerException before any field is set.
        report.getClass();
        this.problemCount = problemCount;
        this.condition = condition;
        this.report = report;
    }
}
