/*
 * Lists privacy terms in a RecyclerView, one row per Term, each showing the retailer name, a
 * description with highlighted clickable terms and a consent checkbox. The owner supplies the list
 * through setTerms, which redraws every row. Creation and binding run through createTermViewHolder
 * and bindTermViewHolder. Each TermViewHolder reports checkbox toggles to the
 * OnTermCheckedListener given to the adapter, passing the term id and the new checked state. A
 * toggle never changes the stored list, so after a rebind the checkbox again reflects the Term's
 * accepted flag.
 */
package com.norrarex.norrarex.privacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPrivacyAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every view holder; set once in the constructor.
     */
    private final OnTermCheckedListener itemClickListener;
    /**
     * Null until setTerms is first called; getItemCount treats that as zero rows.
     */
    private List<Term> terms;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createTermViewHolder always returns a TermViewHolder, so there is
        // a single view type.
        bindTermViewHolder((TermViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return (RecyclerView.ViewHolder) createTermViewHolder(group, i);
    }

    public interface OnTermCheckedListener {

        /**
         * Receives the Term id and the checkbox's new state, not the adapter position.
         */
        void onTermCheckedChanged(int i, boolean z);
    }

    public SettingsPrivacyAdapter(OnTermCheckedListener itemClickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, and notifyDataSetChanged
     * rebinds all rows.
     */
    public final void setTerms(List<Term> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.terms = items;
        notifyDataSetChanged();
    }

    public TermViewHolder createTermViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_settings_privacy, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        OnTermCheckedListener itemClickListener = this.itemClickListener;
        return new TermViewHolder(view, itemClickListener);
    }

    @Override
    public int getItemCount() {
        List terms = this.terms;
        return terms != null ? terms.size() : 0;
    }

    public void bindTermViewHolder(TermViewHolder holder, int position) {
        Term term;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List terms = this.terms;
        // A missing list or a null entry leaves the row showing whatever it last bound.
        if (terms != null && (term = (Term) terms.get(position)) != null) {
            holder.bind(term);
        }
    }

    /**
     * Looks up its child views on each bind instead of caching them; the checkbox and its label
     * are found inside the checkbox container view.
     */
    public static final class TermViewHolder extends RecyclerView.ViewHolder {
        private final OnTermCheckedListener listener;

        public TermViewHolder(View itemView, OnTermCheckedListener itemClickListener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
            this.listener = itemClickListener;
        }

        public final void bind(Term term) {
            Intrinsics.checkParameterIsNotNull(term, "term");
            bindText(term);
            bindCheckbox(term);
        }

        private final void bindText(Term term) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView str = (TextView) view.findViewById(R.id.settings_privacy_term_retailer);
            Intrinsics.checkExpressionValueIsNotNull(str, "itemView.settings_privacy_term_retailer");
            str.setText(term.getRetailerName());
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            // The description is first set as plain text, then passed with the term's highlighted
            // values to highlightClickableTerms on the same view.
            TextView str2 = (TextView) view2.findViewById(R.id.settings_privacy_term_description);
            Intrinsics.checkExpressionValueIsNotNull(str2, "itemView.settings_privacy_term_description");
            str2.setText(term.getDescription());
            View view3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            TextView str3 = (TextView) view3.findViewById(R.id.settings_privacy_term_description);
            Intrinsics.checkExpressionValueIsNotNull(str3, "itemView.settings_privacy_term_description");
            TextViewKt.highlightClickableTerms(str3, term.getDescription(), term.getHighlighted());
        }

        private final void bindCheckbox(final Term term) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.settings_privacy_term_checkbox_container);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.settings_privacy_term_checkbox_container");
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findViewById.findViewById(R.id.checkbox);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "itemView.settings_privac\u2026eckbox_container.checkbox");
            // The listener is cleared before setChecked so that restoring a recycled row's state
            // does not report a toggle the user never made, possibly for the previous term bound
            // to this holder.
            appCompatCheckBox.setOnCheckedChangeListener(null);
            appCompatCheckBox.setChecked(TermExtKt.isAccepted(term));
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            View findViewById2 = view2.findViewById(R.id.settings_privacy_term_checkbox_container);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.settings_privacy_term_checkbox_container");
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById2.findViewById(R.id.label);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemView.settings_privac\u2026_checkbox_container.label");
            appCompatTextView.setText(term.getPromptMessage());
            View view3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            View findViewById3 = view3.findViewById(R.id.settings_privacy_term_checkbox_container);
            // A new listener is attached on every bind, capturing this row's term so toggles
            // report its id.
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.settings_privacy_term_checkbox_container");
            ((AppCompatCheckBox) findViewById3.findViewById(R.id.checkbox))
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    TermViewHolder.this.listener.onTermCheckedChanged(term.getId(), isChecked);
                }
            });
        }
    }
}
