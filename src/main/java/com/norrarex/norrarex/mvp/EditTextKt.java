/*
 * Adds Rx and listener helpers to EditText. textChanges emits each text change as a String: it
 * registers a watcher through addTextChangedListener and removes it when the subscriber disposes.
 * afterTextChanged registers a watcher that reports the text after each change.
 * addRightIconDrawable places a drawable at the right end of the field, and setOnTouchRightIcon
 * reacts to finger lifts that land on it.
 */
package com.norrarex.norrarex.mvp;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.norrarex.norrarex.utils.SimpleTextWatcher;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
    public static final Observable<String> textChanges(final EditText $this$textChangeListener) {
        Intrinsics.checkParameterIsNotNull($this$textChangeListener, "$this$textChangeListener");
        Observable<String> result = Observable.create((ObservableOnSubscribe<String>) new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(final ObservableEmitter<String> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                // A new watcher is registered for each subscriber. The current text is not emitted
                // on subscribe; only later changes are.
                final TextWatcher watcher = EditTextKt.addTextChangedListener($this$textChangeListener, new Function1<CharSequence, Unit>() {
                    @Override
                    public Unit invoke(CharSequence o) {
                        emitText(o);
                        return Unit.INSTANCE;
                    }

                    public final void emitText(CharSequence it2) {
                        Intrinsics.checkParameterIsNotNull(it2, "it");
                        // toString turns the live CharSequence into an immutable String snapshot
                        // for the subscriber.
                        emitter.onNext(it2.toString());
                    }
                });
                // Removing the watcher on dispose stops the EditText from holding the emitter and
                // calling onNext after the subscriber is gone.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        $this$textChangeListener.removeTextChangedListener(watcher);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.create<String\u2026onNext(it.toString()) }\n}");
        return result;
    }

    /**
     * Only onTextChanged is forwarded to block; the other watcher callbacks are left to
     * SimpleTextWatcher. The added watcher is returned, so it can be removed again.
     */
    public static final TextWatcher addTextChangedListener(EditText $this$addTextChangedListener, final Function1<? super CharSequence, Unit> block) {
        Intrinsics.checkParameterIsNotNull($this$addTextChangedListener, "$this$addTextChangedListener");
        Intrinsics.checkParameterIsNotNull(block, "block");
        TextWatcher watcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence textChanged, int start, int before, int count) {
                        Intrinsics.checkParameterIsNotNull(textChanged, "textChanged");
                        block.invoke(textChanged);
                    }
                };
        $this$addTextChangedListener.addTextChangedListener(watcher);
        return watcher;
    }

    public static final void afterTextChanged(EditText $this$afterTextChanged, final Function1<? super String, Unit> block) {
        Intrinsics.checkParameterIsNotNull($this$afterTextChanged, "$this$afterTextChanged");
        Intrinsics.checkParameterIsNotNull(block, "block");
        // Unlike addTextChangedListener, this helper does not return the watcher, so there is no
        // handle to remove it later.
        $this$afterTextChanged.addTextChangedListener(
                new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // String.valueOf turns a null Editable into the text "null" instead of
                        // throwing.
                        block.invoke(String.valueOf(editable));
                    }
                });
    }

    public static final void addRightIconDrawable(EditText $this$addRightIconDrawable, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull($this$addRightIconDrawable, "$this$addRightIconDrawable");
        // setCompoundDrawables draws with the bounds the drawable already has, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the bounds are first set to the drawable's
        // intrinsic size.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Passing null for the left, top and bottom slots removes any drawables there. A null
        // drawable clears the right slot as well.
        $this$addRightIconDrawable.setCompoundDrawables(null, null, drawable, null);
    }

    public static final void setOnTouchRightIcon(final EditText $this$setOnTouchRightIcon, final Function1<? super Editable, Unit> block) {
        Intrinsics.checkParameterIsNotNull($this$setOnTouchRightIcon, "$this$setOnTouchRightIcon");
        Intrinsics.checkParameterIsNotNull(block, "block");
        $this$setOnTouchRightIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkExpressionValueIsNotNull(event, "event");
                // ACTION_UP is a finger lifted; only touches over the right-hand drawable count
                if (event.getAction() == MotionEvent.ACTION_UP && $this$setOnTouchRightIcon.getCompoundDrawables()[2] != null) {
                    // getX is measured from the view's left edge, the same origin as the width
                    // computed from getRight minus getLeft.
                    float x = event.getX();
                    int width = $this$setOnTouchRightIcon.getRight() - $this$setOnTouchRightIcon.getLeft();
                    Drawable drawable = $this$setOnTouchRightIcon.getCompoundDrawables()[2];
                    Intrinsics.checkExpressionValueIsNotNull(drawable, "this.compoundDrawables.get(2)");
                    // A lift counts when it falls in a strip at the right edge as wide as the
                    // drawable's bounds. For example, with a width of 600 and an icon 48 wide, any
                    // x of 552 or more calls block.
                    if (x >= width - drawable.getBounds().width()) {
                        Function1<? super Editable, Unit> action = block;
                        Editable text = $this$setOnTouchRightIcon.getText();
                        Intrinsics.checkExpressionValueIsNotNull(text, "this.text");
                        action.invoke(text);
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so taps still
                // focus the field and move the cursor.
                return false;
            }
        });
    }
}
