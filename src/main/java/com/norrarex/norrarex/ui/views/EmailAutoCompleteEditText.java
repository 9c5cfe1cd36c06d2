/*
 * Email input that offers the device's Google account names as autocomplete suggestions and
 * exposes its text as an RxJava stream. Attaching to a window starts the account lookup through
 * AccountsOnSubscribe on the io scheduler, with the result delivered on the main thread. The
 * adapter is installed only if the view is still attached when it arrives, and lookup errors are
 * dropped by ErrorIgnorer. The attached flag is the state shared by the window callbacks, the
 * async result and the focus handling.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.norrarex.presentation.mvp.EmailValidator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailAutoCompleteEditText extends AppCompatAutoCompleteTextView implements HasText {
    public static final EmailAutoCompleteEditText.Companion Companion = new EmailAutoCompleteEditText.Companion((DefaultConstructorMarker) null);
    private boolean attached;
    /**
     * Holds the current account lookup; disposeSubscription cancels it and nulls the field before
     * each new lookup starts.
     */
    private transient Disposable accountSubscription;

    @Override
    public boolean hasText() {
        // The field counts as filled only when EmailValidator accepts the whole text, not just
        // when it is non-empty.
        return EmailValidator.INSTANCE.isValid(String.valueOf(getText()));
    }

    private final void subscribeAccounts() {
        this.disposeSubscription();
        EmailAutoCompleteEditText.Companion companion = Companion;
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.accountSubscription = companion.loadAccountEmails(context).subscribe((Consumer) (new Consumer() {
            public final void onAdapterLoaded(ArrayAdapter adapter) {
                // Detaching clears attached but does not dispose the lookup, so this flag is what
                // keeps a late adapter off a view that has left its window.
                if (attached)
                    setAdapter(adapter);
            }

            @Override
            public void accept(Object adapter) {
                onAdapterLoaded((ArrayAdapter) adapter);
            }
        }), (Consumer) ErrorIgnorer.INSTANCE);
    }

    private final void disposeSubscription() {
        Disposable subscription = this.accountSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        this.accountSubscription = (Disposable) null;
    }

    public final void addTextListener(Function1<? super CharSequence, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        this.addTextChangedListener(new TextChangeListener(func));
    }

    public final Observable<String> observeText() {
        Observable observable = Observable.create((ObservableOnSubscribe) (new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                // Each subscriber adds its own text watcher. Once the emitter is disposed,
                // TextEmitterFunction stops emitting, but the watcher remains on the view.
                addTextListener(new TextEmitterFunction(emitter));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<String\u2026        }\n        }\n    }");
        return observable;
    }

    /**
     * Sets the text class together with the email variation, whereas the constructor sets the
     * variation alone, then moves the cursor to the end of the text.
     */
    public final void switchToEmailInput() {
        this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.setSelection(this.getText().length());
    }

    public EmailAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public static final boolean isAttached(EmailAutoCompleteEditText text) {
        return text.attached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Edit mode, as in a layout preview, skips the account lookup. A re-attach starts a fresh
        // lookup after disposing the previous one.
        if (!this.isInEditMode()) {
            this.subscribeAccounts();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Opens the suggestions on focus gain only when at least one account name was loaded; an
        // empty adapter shows nothing.
        if (focused && this.attached && getAdapter() != null) {
            ListAdapter adapter = this.getAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
            if (adapter.getCount() > 0) {
                this.showDropDown();
            }
        }

    }

    public final YoyoEmail getYoyoEmail() {
        return new YoyoEmail(this.getText().toString());
    }

    public static final class Companion {
        private Companion() {
        }

        public final Observable<ArrayAdapter<String>> loadAccountEmails(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // subscribeOn moves the AccountManager query and the adapter building onto an io
            // thread; observeOn delivers onNext on the main thread, where setAdapter runs.
            Observable observable = Observable.create((ObservableOnSubscribe) (new AccountsOnSubscribe(context))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<ArrayA\u2026dSchedulers.mainThread())");
            return observable;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
