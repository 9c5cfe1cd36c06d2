/*
 * Declares a loading flag and a refresh trigger exposed as an Integer PublishSubject.
 */
package com.norrarex.norrarex.refresh;

import io.reactivex.subjects.PublishSubject;

public interface RefreshController {
    void setLoading(boolean loading);
    boolean getLoading();
    void refresh();
    PublishSubject<Integer> getRefreshSubject();
}
