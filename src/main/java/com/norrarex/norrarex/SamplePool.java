/*
 * Free list of Sample nodes threaded through their next links. obtain pops the head, or allocates
 * when the list is empty, and recycle pushes a node back.
 */
package com.norrarex.norrarex;

import kotlin.jvm.internal.Intrinsics;

final class SamplePool {
    private Sample head;

    public SamplePool() {
    }

    public final Sample obtain() {
        Sample sample = this.head;
        if (sample == null) {
            return new Sample();
        }
        // The returned node keeps its stale next link, so the caller must reset it, as
        // SampleWindow.add does.
        this.head = sample.getNext();
        return sample;
    }

    public final void recycle(Sample sample) {
        Intrinsics.checkParameterIsNotNull(sample, "sample");
        sample.setNext(this.head);
        this.head = sample;
    }
}
