/*
 * Mutable node holding a timestamp and a flag, linked to the next node through next. The same next
 * field links samples both in SampleWindow's time-ordered list and in SamplePool's free list.
 */
package com.norrarex.norrarex;

final class Sample {
    private boolean flagged;
    private Sample next;
    private long timestamp;

    public Sample() {
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setFlagged(boolean z) {
        this.flagged = z;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void setNext(Sample sample) {
        this.next = sample;
    }

    public final Sample getNext() {
        return this.next;
    }
}
