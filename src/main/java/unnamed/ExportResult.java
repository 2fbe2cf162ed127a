/*
 * An immutable value for the outcome of adding a folder, compared field by field. The
 * seven-argument form stores values as given. The mask form clears the chosen fields and works out
 * incomplete itself.
 */
package unnamed;

/**
 * Result of adding a folder (or, for the panel, of an add job): how many of the counted files were
 * saved, the final state, the root name under which the folder was saved or staged, an optional
 * message resource that overrides the text for the state, whether the folder may be incomplete and
 * the possible final name of an uncertain rename.
 */
public final class ExportResult {
    public final int addedCount;
    public final int totalCount;
    public final ConflictCode status;
    public final String fileName;
    public final Integer messageRes;
    public final boolean incomplete;
    public final String details;

    public ExportResult(int addedCount, int totalCount, ConflictCode status, String fileName, Integer messageRes, boolean incomplete, String details) {
        // Throws NullPointerException when status is null, so every result has a state.
        status.getClass();
        this.addedCount = addedCount;
        this.totalCount = totalCount;
        this.status = status;
        this.fileName = fileName;
        this.messageRes = messageRes;
        this.incomplete = incomplete;
        this.details = details;
    }

    /**
     * Bits in defaults replace arguments with their defaults: 8 fileName null, 16 messageRes null,
     * 32 incomplete (true when a staged folder exists and the state is not Saved), 64 details null.
     */
    public ExportResult(int addedCount, int totalCount, ConflictCode status, String fileName, Integer messageRes, String details, int defaults) {
        // incomplete is derived from the other arguments: true only when bit 8 is clear, fileName
        // is non-null and status is not Saved. Example: defaults 16 with fileName "Photos" and a
        // non-Saved status keeps the name, drops messageRes and sets incomplete true.
        this(addedCount, totalCount, status,
                (defaults & 8) != 0 ? null : fileName,
                (defaults & 16) != 0 ? null : messageRes,
                (defaults & 8) == 0 && fileName != null && status != ConflictCode.Saved,
                (defaults & 64) != 0 ? null : details);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExportResult)) return false;
        ExportResult o = (ExportResult) other;
        // Equality covers all seven fields and hashCode hashes the same seven, so equal results
        // hash alike.
        return addedCount == o.addedCount && totalCount == o.totalCount && status == o.status
                && java.util.Objects.equals(fileName, o.fileName) && java.util.Objects.equals(messageRes, o.messageRes)
                && incomplete == o.incomplete && java.util.Objects.equals(details, o.details);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(addedCount, totalCount, status, fileName, messageRes, incomplete, details);
    }

    @Override
    public final String toString() {
        return "ExportResult(addedCount=" + addedCount + ", totalCount=" + totalCount + ", status=" + status + ", fileName=" + fileName
                + ", messageRes=" + messageRes + ", incomplete=" + incomplete + ", details=" + details + ")";
    }
}
