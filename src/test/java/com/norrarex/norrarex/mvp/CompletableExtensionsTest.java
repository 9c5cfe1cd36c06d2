/*
 * Checks that work wrapped by unsubscribeOnDestroy is disposed once the lifecycle stream emits
 * DestroyView, and that the observer then sees neither completion nor an error.
 */
package com.norrarex.norrarex.mvp;

import static org.junit.Assert.assertFalse;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work bound to a screen's lifecycle: the screen's destroy cancels it and tells its observer nothing. */
@RunWith(RobolectricTestRunner.class)
public class CompletableExtensionsTest {
    @Test
    public void destroyingTheViewCancelsTheWorkWithoutReportingItDone() {
        PublishSubject<Lifecycle.Event> lifecycle = PublishSubject.create();
        CompletableSubject work = CompletableSubject.create();
        TestObserver<Void> observer = CompletableExtensionsKt.unsubscribeOnDestroy(work, lifecycle).test();

        lifecycle.onNext(Lifecycle.Event.Stop.INSTANCE);
        lifecycle.onNext(Lifecycle.Event.DestroyView.INSTANCE);

        // With no observers left on the subject, the subscription to the work was disposed rather
        // than merely ignored.
        assertFalse(work.hasObservers());
        observer.assertNotComplete();
        observer.assertNoErrors();
    }
}
