// Stand-in for the UI toolkit's CollectionInfo(rowCount, columnCount) (obfuscated ck).
package unnamed;

public final class ck {
    public final int rowCount;
    public final int columnCount;

    public ck(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
