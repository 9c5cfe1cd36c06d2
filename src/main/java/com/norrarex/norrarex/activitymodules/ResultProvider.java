/*
 * Exposes a PublishSubject of presenters, which replays nothing to late subscribers.
 */
package com.norrarex.norrarex.activitymodules;

import com.norrarex.norrarex.presenters.PresenterBase;

public interface ResultProvider {

    io.reactivex.subjects.PublishSubject<PresenterBase> observeResults();
}
