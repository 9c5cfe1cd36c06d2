/*
 * Base of every list entry. It stores the fixed ViewType the adapter uses as the row's view type,
 * and each subclass picks its own bind method.
 */
package com.norrarex.norrarex.discover;

import org.jetbrains.annotations.NotNull;

public abstract class DiscoverItem {
    @NotNull
    private final ViewType viewType;

    @NotNull
    public final ViewType getViewType() {
        return this.viewType;
    }

    public abstract void bind(@NotNull DiscoverBinder binder);

    public DiscoverItem(@NotNull ViewType viewType) {
        super();
        this.viewType = viewType;
    }
}
