/*
 * Keeps the subscriptions a presenter starts so they can be cancelled together: subclasses add to
 * the list returned by getDisposables, and dispose cancels them all.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BasePresenter {
    private final List<Disposable> disposables = new ArrayList<>();

    public final List<Disposable> getDisposables() {
        return this.disposables;
    }

    public final void dispose() {
        Iterable<Disposable> all = this.disposables;
        // Still-active entries are collected first and disposed in a second pass. The list is then
        // emptied, so a later dispose starts from nothing.
        Collection<Disposable> active = new ArrayList<>();
        for (Disposable it : all) {
            if (!it.isDisposed()) {
                active.add(it);
            }
        }
        for (Disposable disposable : (List<Disposable>) active) {
            disposable.dispose();
        }
        this.disposables.clear();
    }
}
