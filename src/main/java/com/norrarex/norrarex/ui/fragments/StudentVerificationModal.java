/*
 * Dialog fragment that checks a student verification token and shows the outcome. newInstance
 * stores the token in the arguments, and onCreate injects the presenter before super.
 * onViewCreated reads the token back and calls verifyToken, or dismisses when there is none. The
 * presenter then drives the view through the show and hide methods, which rewrite the same icon,
 * title, description, button and progress bar. These methods find views through findCachedView, so
 * they need the view to exist; onDestroyView disposes the presenter and empties the cache.
 */
package com.norrarex.norrarex.ui.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudentVerificationModal extends BehaviorLifecycleFragment implements StudentVerificationContract.StudentVerificationView {

    public static final Companion Companion = new Companion(null);

    @Inject
    public StudentVerificationContract.StudentVerificationPresenter presenter;

    /**
     * View cache keyed by layout id; clearViews empties it in onDestroyView.
     */
    private HashMap views;

    /**
     * Token being verified. It is kept as a field so the retry handler in showGenericError can
     * resend it, and it stays empty until onViewCreated finds one in the arguments.
     */
    private String token = "";

    /**
     * Throws UninitializedPropertyAccessException when injection has not yet run, rather than
     * returning null.
     */
    public final StudentVerificationContract.StudentVerificationPresenter getPresenter() {
        StudentVerificationContract.StudentVerificationPresenter studentVerificationPresenter = presenter;
        if (studentVerificationPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return studentVerificationPresenter;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching to the container because the fragment adds the returned view
        // itself; a null result throws.
        View inflate = inflater.inflate(R.layout.modal_student_verification, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…cation, container, false)");
        return inflate;
    }

    /**
     * Makes the dialog window's own background transparent, so only the inflated layout's
     * background shows around the content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Intrinsics.checkExpressionValueIsNotNull(onCreateDialog, "super.onCreateDialog(sav…or.transparent)\n        }");
        return onCreateDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tapping outside or pressing back closes the modal in every state, including while
        // verification is loading.
        setCancelable(true);
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("student_verification_token") : null;
        // An empty token is still sent to the presenter; only a missing bundle or missing key
        // closes the modal right away.
        if (string != null) {
            String str = string;
            Intrinsics.checkExpressionValueIsNotNull(str, "it");
            token = str;
            StudentVerificationContract.StudentVerificationPresenter studentVerificationPresenter = presenter;
            if (studentVerificationPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            studentVerificationPresenter.verifyToken(string);
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter field is already set by the time
        // onViewCreated or getPresenter reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the token and presenter fields across configuration changes
        // instead of building a new fragment.
        setRetainInstance(true);
        // No title bar, and a theme of 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }


    /**
     * Fills the title, description and button from the student_verification_modal_verified
     * strings. The button then closes the modal, replacing any earlier listener such as the retry
     * handler.
     */
    @Override
    public void showNotStudent() {
        TextView textView = (TextView) findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_student_verification_modal");
        textView.setText(getString(R.string.student_verification_modal_verified_title));
        TextView textView2 = (TextView) findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "description_student_verification_modal");
        textView2.setText(getString(R.string.student_verification_modal_verified_description));
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "button_student_verification_modal");
        appCompatButton.setText(getString(R.string.student_verification_modal_verified_button));
        ((AppCompatButton) findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Uses the reverified title and description, with the same closing button as showNotStudent.
     */
    @Override
    public void showStudentVerified() {
        TextView textView = (TextView) findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_student_verification_modal");
        textView.setText(getString(R.string.student_verification_modal_reverified_title));
        TextView textView2 = (TextView) findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "description_student_verification_modal");
        textView2.setText(getString(R.string.student_verification_modal_reverified_description));
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "button_student_verification_modal");
        appCompatButton.setText(getString(R.string.student_verification_modal_verified_button));
        ((AppCompatButton) findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Swaps in the error icon and the retry styling, but first saves the current icon, text
     * colours and background, so the retry tap can put them back before verifyToken runs again.
     * The retry tap restores only those three; title and description keep the error text.
     */
    @Override
    public void showGenericError() {
        final ImageView imageView = (ImageView) findCachedView(R.id.iv_student_verification_modal);
        final Drawable icon = imageView.getDrawable();
        imageView.setImageDrawable(ContextExtensionsKt.getAppCompatDrawable(requireSafeContext(), R.drawable.ic_bottomsheet_error));
        TextView textView = (TextView) findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_student_verification_modal");
        textView.setText(getString(R.string.student_verification_modal_error_title));
        TextView textView2 = (TextView) findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "description_student_verification_modal");
        textView2.setText(getString(R.string.student_verification_modal_error_description));
        final AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        final ColorStateList textColors = appCompatButton.getTextColors();
        final Drawable background = appCompatButton.getBackground();
        appCompatButton.setText(getString(R.string.student_verification_modal_retry_button));
        appCompatButton.setTextColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_primary));
        appCompatButton.setBackgroundColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_grey_lite));
        // Retry verifying the same token
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restored before verifyToken so that a further showGenericError call saves the
                // normal look again rather than the error look.
                imageView.setImageDrawable(icon);
                appCompatButton.setTextColor(textColors);
                appCompatButton.setBackground(background);
                StudentVerificationModal.this.getPresenter().verifyToken(StudentVerificationModal.this.getToken());
            }
        });
    }

    /**
     * Shows the expired-link texts and recolours the button to primary text on grey. These colours
     * stay on the button in any later state, because only the showGenericError retry handler puts
     * saved colours back, and only the ones it saved itself.
     */
    @Override
    public void showInvalidToken() {
        TextView textView = (TextView) findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_student_verification_modal");
        textView.setText(getString(R.string.student_verification_modal_link_expired_title));
        TextView textView2 = (TextView) findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "description_student_verification_modal");
        textView2.setText(getString(R.string.student_verification_modal_link_expired_description));
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        appCompatButton.setText(getString(R.string.student_verification_modal_error_button));
        appCompatButton.setTextColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_primary));
        appCompatButton.setBackgroundColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_grey_lite));
        ((AppCompatButton) findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Uses the already-verified title. A null message falls back to the already-verified
     * description, while an empty string is shown as empty.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        TextView textView = (TextView) findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_student_verification_modal");
        textView.setText(getString(R.string.student_verification_modal_already_verified_title));
        TextView textView2 = (TextView) findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "description_student_verification_modal");
        if (errorMessage == null) {
            errorMessage = getString(R.string.student_verification_modal_already_verified_description);
        }
        textView2.setText(errorMessage);
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "button_student_verification_modal");
        appCompatButton.setText(getString(R.string.student_verification_modal_verified_button));
        ((AppCompatButton) findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Hides the button and shows the progress bar in its place; hideLoading reverses both, but
     * leaves the texts set here until another show method replaces them.
     */
    @Override
    public void showLoading() {
        TextView textView = (TextView) findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title_student_verification_modal");
        textView.setText(getString(R.string.student_verification_modal_verifying_title));
        TextView textView2 = (TextView) findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "description_student_verification_modal");
        textView2.setText(getString(R.string.student_verification_modal_verifying_description));
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "button_student_verification_modal");
        ViewExtensionsKt.goneView(appCompatButton);
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar_student_verification_modal");
        ViewExtensionsKt.showView(progressBar);
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar_student_verification_modal");
        ViewExtensionsKt.goneView(progressBar);
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "button_student_verification_modal");
        ViewExtensionsKt.showView(appCompatButton);
    }

    /**
     * Returns null while there is no view, which makes the not-null checks in the show methods
     * throw, so those methods only work between onViewCreated and onDestroyView.
     */
    public View findCachedView(int resId) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        View view = (View) this.views.get(resId);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(resId);
        // A null result is stored as well, but get then yields null, so the id is searched again
        // on the next call.
        this.views.put(resId, findViewById);
        return findViewById;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this.views;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposal comes first, while the cached views still exist; clearViews runs last so later
        // lookups cannot return views from the destroyed hierarchy.
        StudentVerificationContract.StudentVerificationPresenter studentVerificationPresenter = presenter;
        if (studentVerificationPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // The presenter is released with the view; a recreated view sends the token again.
        studentVerificationPresenter.dispose();
        super.onDestroyView();
        clearViews();
    }

    /**
     * Static shortcut to Companion.newInstance for Java callers.
     */
    public static StudentVerificationModal newInstance(String token) {
        return Companion.newInstance(token);
    }

    /**
     * Holds the factory as a single static instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null token, then stores it under the key that onViewCreated reads. The
         * fragment manager keeps the arguments when it recreates the fragment, unlike constructor
         * parameters.
         */
        public final StudentVerificationModal newInstance(String str) {
            Intrinsics.checkParameterIsNotNull(str, "token");
            Bundle bundle = new Bundle();
            bundle.putString("student_verification_token", str);
            StudentVerificationModal studentVerificationModal = new StudentVerificationModal();
            studentVerificationModal.setArguments(bundle);
            return studentVerificationModal;
        }
    }
}
