/*
 * Student verification banner in a list, in three variants: verify, reverify and resend.
 * StudentVerificationPresenter, exposed as a Bindable through getBinder, decides which
 * ProgressView method to call; each show method makes the container visible, sets the description
 * and main button texts and rebinds both buttons. A main-button tap emits an AnalyticsEvent with
 * the variant's action and then a NoOpEvent; a dismiss tap emits an AnalyticsEvent and then a
 * DismissStudentVerificationCellEvent carrying the variant's key.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.DismissStudentVerificationCellEvent;
import com.norrarex.norrarex.actions.NoOpEvent;
import com.norrarex.norrarex.presenters.StudentVerificationPresenter;
import com.norrarex.norrarex.u.c.contracts.ProgressContract;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StudentVerificationViewHolder extends ListenerViewHolder implements
        ProgressContract.ProgressView {

    private final ViewGroup parent;
    private final ViewEventsSource eventsInterface;
    /**
     * Built in the constructor and never replaced.
     */
    private final DataHolderListener presenter;

    public StudentVerificationViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_student_verification_alligator, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");

        this.parent = parent;
        // Kept for the click handlers, which post to its events() stream each time a button is
        // tapped.
        this.eventsInterface = eventsInterface;
        // The presenter and this holder share one ViewEventsSource.
        this.presenter = new StudentVerificationPresenter(this,
                eventsInterface);
    }

    @Override
    public Bindable getBinder() {
        // Relies on StudentVerificationPresenter also being a Bindable; the cast throws otherwise.
        return (Bindable) getPresenter();
    }

    public DataHolderListener getPresenter() {
        return this.presenter;
    }

    /**
     * Only removes the container from layout; the texts and click listeners from the last show
     * call stay in place for a later show.
     */
    @Override
    public void hideBanner() {
        ConstraintLayout container = itemView.findViewById(R.id.retailer_student_verification_view_container);
        Intrinsics.checkExpressionValueIsNotNull(container, "retailer_student_verification_view_container");
        ViewExtensionsKt.goneView(container);
    }

    @Override
    public void showVerifyBanner() {
        final View itemView = this.itemView;
        ConstraintLayout container = itemView.findViewById(R.id.retailer_student_verification_view_container);
        Intrinsics.checkExpressionValueIsNotNull(container, "retailer_student_verification_view_container");
        // Visibility is restored first because hideBanner may have removed the container on an
        // earlier call.
        ViewExtensionsKt.showView(container);
        TextView description = itemView.findViewById(R.id.view_student_verification_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "view_student_verification_description");
        description.setText(itemView.getResources().getString(R.string.student_verification_banner_verify_title));
        TextView verifyButton = itemView.findViewById(R.id.view_student_verification_verify_button);
        Intrinsics.checkExpressionValueIsNotNull(verifyButton, "view_student_verification_verify_button");
        // The main button's text changes per variant, while the dismiss button keeps whatever text
        // the layout gives it.
        verifyButton.setText(itemView.getResources().getString(R.string.student_verification_banner_verify_button));

        ((TextView) itemView.findViewById(R.id.view_student_verification_verify_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The analytics event goes out before the NoOpEvent, so consumers see them in that
                // order on the stream.
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(
                        VerifyAction.instance));
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(NoOpEvent
                        .INSTANCE);
            }
        });

        ((TextView) itemView.findViewById(R.id.view_student_verification_dismiss_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismiss sends DismissVerifyAction for analytics, then asks for the cell to be
                // dismissed under the unverified-user key.
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(DismissVerifyAction.instance));
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new DismissStudentVerificationCellEvent("student-verification-user-unverified"));
            }
        });
    }

    /**
     * Same layout steps as showVerifyBanner with reverify texts; setOnClickListener replaces the
     * earlier handlers, so only this variant's events are sent afterwards.
     */
    @Override
    public void showReverifyBanner() {
        View itemView = this.itemView;
        ConstraintLayout container = itemView.findViewById(R.id.retailer_student_verification_view_container);
        Intrinsics.checkExpressionValueIsNotNull(container, "retailer_student_verification_view_container");
        ViewExtensionsKt.showView(container);
        TextView description = itemView.findViewById(R.id.view_student_verification_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "view_student_verification_description");
        description.setText(itemView.getResources().getString(R.string.student_verification_banner_reverify_title));
        TextView verifyButton = itemView.findViewById(R.id.view_student_verification_verify_button);
        Intrinsics.checkExpressionValueIsNotNull(verifyButton, "view_student_verification_verify_button");
        verifyButton.setText(itemView.getResources().getString(R.string.student_verification_banner_reverify_button));
        ((TextView) itemView.findViewById(R.id.view_student_verification_verify_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // ReverifyAction calls onReverifyStudentClicked on the RetailerScreenListener it
                // is applied to.
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(ReverifyAction.instance));
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(NoOpEvent.INSTANCE);
            }
        });
        ((TextView) itemView.findViewById(R.id.view_student_verification_dismiss_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(DismissReverifyAction.instance));
                // Dismissed under the verified-user key, unlike the unverified key used by
                // showVerifyBanner.
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new DismissStudentVerificationCellEvent("student-verification-user-verified"));
            }
        });
    }

    /**
     * Resend variant; its dismiss key marks the email-sent state, and its analytics actions are
     * ResendVerificationAction and DismissResendAction.
     */
    @Override
    public void showResendBanner() {
        View itemView = this.itemView;
        ConstraintLayout container = itemView.findViewById(R.id.retailer_student_verification_view_container);
        Intrinsics.checkExpressionValueIsNotNull(container, "retailer_student_verification_view_container");
        ViewExtensionsKt.showView(container);
        TextView description = itemView.findViewById(R.id.view_student_verification_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "view_student_verification_description");
        description.setText(itemView.getResources().getString(R.string.student_verification_banner_resend_title));
        TextView verifyButton = itemView.findViewById(R.id.view_student_verification_verify_button);
        Intrinsics.checkExpressionValueIsNotNull(verifyButton, "view_student_verification_verify_button");
        verifyButton.setText(itemView.getResources().getString(R.string.student_verification_banner_resend_button));
        ((TextView) itemView.findViewById(R.id.view_student_verification_verify_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(ResendVerificationAction.instance));
                // As in the other variants, the NoOpEvent is the second message, after analytics.
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(NoOpEvent.INSTANCE);
            }
        });
        ((TextView) itemView.findViewById(R.id.view_student_verification_dismiss_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // DismissResendAction calls the same listener method as DismissVerifyAction; the
                // cell key sent next is what differs between the two dismisses.
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(DismissResendAction.instance));
                StudentVerificationViewHolder.this.getEventsInterface().events().onNext(new DismissStudentVerificationCellEvent("student-verification-email-sent"));
            }
        });
    }

    public ViewEventsSource getEventsInterface() {
        // Used by the click handlers, which run after construction.
        return this.eventsInterface;
    }
}
