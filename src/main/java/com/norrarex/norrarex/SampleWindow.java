/*
 * Keeps a sliding window of timestamped, flagged samples and reports whether enough of them are
 * flagged over a long enough span. add evicts old samples first, then appends a pooled node at the
 * newest end. size and flaggedCount are kept in step with the list by add, evictBefore and clear.
 */
package com.norrarex.norrarex;

import kotlin.jvm.internal.Intrinsics;

final class SampleWindow {
    /**
     * Half a second in nanoseconds. add evicts samples whose timestamp is strictly earlier than
     * the new timestamp minus this.
     */
    private final long MAX_WINDOW_NS = 500000000L;
    private final int MAX_WINDOW_SIZE = 4;
    /**
     * A quarter second: newest minus oldest must reach this before isMostlyFlagged can return
     * true.
     */
    private final long MIN_TIME_SPAN_FOR_UNRESPONSIVE_NS = 250000000L;
    private int flaggedCount;
    private final SamplePool pool = new SamplePool();
    private Sample newest;
    private Sample oldest;
    private int size;

    public SampleWindow() {
    }

    /**
     * Walks from the oldest node, returning each one to the pool, then resets both ends and both
     * counters.
     */
    public final void clear() {
        while (true) {
            Sample sample = this.oldest;
            if (sample != null) {
                if (sample == null) {
                    Intrinsics.throwNpe();
                }
                this.oldest = sample.getNext();
                this.pool.recycle(sample);
            } else {
                this.newest = null;
                this.size = 0;
                this.flaggedCount = 0;
                return;
            }
        }
    }

    public final void add(long j, boolean z) {
        evictBefore(j - this.MAX_WINDOW_NS);
        Sample obtain = this.pool.obtain();
        obtain.setTimestamp(j);
        obtain.setFlagged(z);
        // A pooled node still points at another pooled node, so its link is cleared before it
        // becomes the new tail.
        obtain.setNext(null);
        Sample sample = this.newest;
        if (sample != null) {
            if (sample == null) {
                Intrinsics.throwNpe();
            }
            sample.setNext(obtain);
        }
        this.newest = obtain;
        if (this.oldest == null) {
            this.oldest = obtain;
        }
        this.size++;
        if (z) {
            this.flaggedCount++;
        }
    }

    // Drops samples older than the cutoff while the window holds at least MAX_WINDOW_SIZE samples.
    public final void evictBefore(long j) {
        // Eviction stops at three samples. Once four have been added since the last clear, the
        // window holds at least four after each add, however old they are.
        while (this.size >= this.MAX_WINDOW_SIZE) {
            Sample sample = this.oldest;
            if (sample == null) {
                return;
            }
            if (sample == null) {
                Intrinsics.throwNpe();
            }
            // Example: a cutoff of 500,000,000 and the oldest at 400,000,000 gives 100,000,000 >
            // 0, so that sample is evicted. A sample exactly at the cutoff stays.
            if (j - sample.getTimestamp() <= 0) {
                return;
            }
            Sample sample2 = this.oldest;
            if (sample2 == null) {
                Intrinsics.throwNpe();
            }
            if (sample2.isFlagged()) {
                this.flaggedCount--;
            }
            this.size--;
            this.oldest = sample2.getNext();
            if (this.oldest == null) {
                this.newest = null;
            }
            this.pool.recycle(sample2);
        }
    }

    // True when the window spans long enough and at least three quarters of its samples are flagged.
    public final boolean isMostlyFlagged() {
        Sample sample = this.newest;
        if (sample != null && this.oldest != null) {
            if (sample == null) {
                Intrinsics.throwNpe();
            }
            long timestamp = sample.getTimestamp();
            Sample sample2 = this.oldest;
            if (sample2 == null) {
                Intrinsics.throwNpe();
            }
            if (timestamp - sample2.getTimestamp() >= this.MIN_TIME_SPAN_FOR_UNRESPONSIVE_NS) {
                int i = this.flaggedCount;
                int i2 = this.size;
                // The threshold is floor(size/2) + floor(size/4): size 4 needs 3 flagged, size 5
                // needs 3 and size 8 needs 6.
                if (i >= (i2 >> 1) + (i2 >> 2)) {
                    return true;
                }
            }
        }
        return false;
    }
}
