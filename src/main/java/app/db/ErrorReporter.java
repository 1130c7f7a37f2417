package app.db;

/**
 * One kept record of table a: its bytes and the row they were read from (0 for one not stored yet).
 */
public final class ErrorReporter {
    private final byte[] data;
    private final int rowId;

    public ErrorReporter(byte[] data, int rowId) {
        this.data = data;
        this.rowId = rowId;
    }

    public byte[] toBytes() {
        return data;
    }

    public int getRowId() {
        return rowId;
    }
}
