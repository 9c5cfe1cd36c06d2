/*
 * A header row that is also its own HeaderView. The constructor inflates the header layout and
 * creates a HeaderBinder that points back at this holder. Each show method writes one string
 * resource into the row's single text view.
 */
package com.norrarex.norrarex.discover;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

public final class HeaderViewHolder extends ListenerViewHolder implements HeaderView {
    private final DiscoverBinder binder;

    @Override
    @NotNull
    public DiscoverBinder getBinder() {
        return this.binder;
    }

    public HeaderViewHolder(@NotNull ViewGroup parent, @NotNull DiscoverMvpView mvpView) {
        super(R.layout.view_item_adapter_header, parent, mvpView);
        // Built once per holder and reused for every item this recycled row shows.
        this.binder = new HeaderBinder(this, mvpView);
    }

    @Override
    public void showRetailersTitle() {
        View itemView = this.itemView;
        // The view is looked up on each call rather than cached. All three titles write to the
        // same text view id, so the last call decides the text.
        AppCompatTextView headerText = (AppCompatTextView) itemView.findViewById(R.id.view_item_header_tv);
        headerText.setText(itemView.getContext().getString(R.string.discover_adapter_header_retailers));
    }

    @Override
    public void showLocationsTitle() {
        View itemView = this.itemView;
        AppCompatTextView headerText = (AppCompatTextView) itemView.findViewById(R.id.view_item_header_tv);
        headerText.setText(itemView.getContext().getString(R.string.discover_adapter_header_locations));
    }

    @Override
    public void showRecentsTitle() {
        View itemView = this.itemView;
        AppCompatTextView headerText = (AppCompatTextView) itemView.findViewById(R.id.view_item_header_tv);
        headerText.setText(itemView.getContext().getString(R.string.discover_adapter_header_recents));
    }
}
