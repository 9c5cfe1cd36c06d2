/*
 * Renders one challenge group row and is its own ChallengeView: the constructor builds a
 * ChallengeGroupBinder around this holder, getBinder returns it, and the binder's bind calls back
 * into the setters below. The nca flag, fixed at construction, picks both the layout and the
 * points string, so the two variants share one class. Taps are forwarded to the
 * ChallengeGroupListener with the group set by the last bind.
 */
package com.norrarex.norrarex.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;

public final class ChallengeGroupViewHolder extends ListenerViewHolder implements ChallengeView {
    private final ChallengeGroupListener listener;
    /**
     * Kept after the constructor because setPoints also reads it to pick the points format.
     */
    private final boolean nca;
    private final ChallengeGroupBinder binder;

    @Override
    public Bindable getBinder() {
        return (Bindable)getChallengeBinder();
    }

    public ChallengeGroupViewHolder(ViewGroup parent, ChallengeGroupListener listener, boolean nca) {
        super(nca ? R.layout.view_item_retailer_challenge_group_nca : R.layout.view_item_retailer_challenge_group, parent, listener);
        this.listener = listener;
        this.nca = nca;

        this.binder = new ChallengeGroupBinder((ChallengeView)this);
    }

    public ChallengeGroupBinder getChallengeBinder() {
        return this.binder;
    }

    @Override
    public void setExpiry(Date date) {
        View itemView = this.itemView;
        AppCompatTextView view_item_retailer_challenge_expiry = (AppCompatTextView)itemView.findViewById(R.id.view_item_retailer_challenge_expiry);
        // A null date removes the expiry text through goneView; otherwise the text is shown with
        // the time left from now, computed once at bind, and this class does not refresh it while
        // the row stays on screen.
        if (date != null) {
            ViewExtensionsKt.showView(view_item_retailer_challenge_expiry);
            Date now = new Date();
            Context context = view_item_retailer_challenge_expiry.getContext();
            view_item_retailer_challenge_expiry.setText(DateUtilsKt.getRemainingTimeUntilExpiry(now, context, date, true));
            return;
        }
        ViewExtensionsKt.goneView(view_item_retailer_challenge_expiry);
    }

    @Override
    public void setGroupName(String name) {
        View itemView = this.itemView;
        AppCompatTextView view_item_retailer_challenge_name = (AppCompatTextView)itemView.findViewById(R.id.view_item_retailer_challenge_name);
        view_item_retailer_challenge_name.setText(name);
    }

    @Override
    public void setPoints(int points) {
        View itemView = this.itemView;
        AppCompatTextView view_item_retailer_challenge_points = (AppCompatTextView)itemView.findViewById(R.id.view_item_retailer_challenge_points);
        ViewExtensionsKt.showView(view_item_retailer_challenge_points);
        // The points count is boxed and passed as the format argument, so 120 fills the selected
        // resource with 120.
        view_item_retailer_challenge_points.setText(view_item_retailer_challenge_points.getResources().getString(this.nca ? R.string.season_header_cell_points_nca : R.string.season_header_cell_points, Integer.valueOf(points)));
    }

    @Override
    public void hidePoints() {
        View itemView = this.itemView;
        AppCompatTextView view_item_retailer_challenge_points = (AppCompatTextView)itemView.findViewById(R.id.view_item_retailer_challenge_points);
        ViewExtensionsKt.hideView(view_item_retailer_challenge_points);
    }

    @Override
    public void setOnClick(ChallengeGroup challenge) {
        // The listener captures the group of this bind; setting it again on rebind replaces the
        // old one, so a recycled row reports its current group.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onChallengeGroupSelected(challenge);
            }
        };
        this.itemView.setOnClickListener(clickListener);
    }
}
