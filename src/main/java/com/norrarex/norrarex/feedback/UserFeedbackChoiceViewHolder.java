/*
 * Renders one feedback choice row and sends taps to a presenter it owns. The constructor wires a
 * new UserFeedbackChoicePresenter to this holder as its view, backed by a preference service made
 * from the row's context. The adapter binds data through getPresenter; the presenter then calls
 * setChoiceName, bindChoice and showSelected or showUnselected, which update the row's layout
 * background and name text.
 */
package com.norrarex.norrarex.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.GenericViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class UserFeedbackChoiceViewHolder extends GenericViewHolder implements
        UserFeedbackChoiceContract.View2 {

    /**
     * Made once per holder and kept across rebinds, so a recycled row reuses it with new data.
     */
    private final UserFeedbackChoicePresenterContract presenter;

    public UserFeedbackChoiceViewHolder(ViewGroup parent, UserFeedbackChoicesAdapter mvpView) {
        super(R.layout.view_item_user_feedback_choice, parent, mvpView);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        UserFeedbackChoiceContract.View2 view = (UserFeedbackChoiceContract.View2) this;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // Each holder gets its own service instance, but all of them read and write the same
        // preference key through the presenter.
        SharedPreferenceService preferenceService = new SharedPreferenceService(context);

        this.presenter = new UserFeedbackChoicePresenter(view, (KeyValueStore) preferenceService);
    }

    public UserFeedbackChoicePresenterContract getPresenter() {
        return this.presenter;
    }

    @Override
    public Bindable getBinder() {
        return (Bindable) getPresenter();
    }

    @Override
    public void setChoiceName(String name) {
        // checkExpressionValueIsNotNull fails at once if the inflated layout has no view with this
        // id.
        TextView textView = this.itemView.findViewById(R.id.user_feedback_choice_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_feedback_choice_name");
        textView.setText(name);
    }

    @Override
    public void bindChoice(int choice) {
        // Renders the stored state first without toggling, so a recycled row shows this choice's
        // state rather than the previous choice's.
        getPresenter().selectChoice(choice, false);
        ConstraintLayout constraintLayout = this.itemView.findViewById(R.id.user_feedback_choice_layout);
        // Replaces any listener left from a previous bind; each tap toggles the stored selection
        // for the choice id captured here.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getPresenter().selectChoice(choice, true);
            }
        });
    }

    @Override
    public void showSelected() {
        ConstraintLayout constraintLayout = this.itemView.findViewById(R.id.user_feedback_choice_layout);
        // Background and text colour are set together; showUnselected sets both back to the grey
        // pair.
        constraintLayout.setBackgroundResource(R.color.alligator_accent_2);
        TextView textView = this.itemView.findViewById(R.id.user_feedback_choice_name);
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void showUnselected() {
        ConstraintLayout constraintLayout = this.itemView.findViewById(R.id.user_feedback_choice_layout);
        constraintLayout.setBackgroundResource(R.color.alligator_grey_lite);
        TextView textView = this.itemView.findViewById(R.id.user_feedback_choice_name);
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        textView.setTextColor(ContextCompat.getColor(context, R.color.alligator_grey_dark));
    }
}
