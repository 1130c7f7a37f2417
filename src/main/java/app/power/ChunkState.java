package app.power;

public final class ChunkState {
    public long offset;
    public long length;
    public int index;
    public int total;


    public final void setIndex(int n) {
        this.index = n;
    }

    public final int getTotal() {
        return this.total;
    }

    public final long getLength() {
        return this.length;
    }

    public final void setTotal(int n) {
        this.total = n;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final void setOffset(long l) {
        this.offset = l;
    }


    // StatsMerger.createChunk stores the second log's time as length and its level as total,
    // so a chunk runs from offset (level index) to length (level total).
    public final long getTime() {
        return this.length;
    }

    public final int getPercent() {
        return this.total;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setLength(long l) {
        this.length = l;
    }

    /**
     * Every field starts at -1 to mark it as unset, so a real offset or index of 0 can still be
     * told apart.
     */
    public ChunkState() {
        this.offset = -1;
        this.length = -1;
        this.index = -1;
        this.total = -1;
    }
}
