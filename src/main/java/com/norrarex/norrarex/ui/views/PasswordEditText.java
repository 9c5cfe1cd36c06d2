/*
 * A password field whose hasText compares the trimmed length against a minimum of 8 unless
 * changed. Helpers switch the field to password input, stream its text changes through RxJava and
 * wrap the trimmed text in a YoyoPassword.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import com.norrarex.lib.app.model.YoyoPassword;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PasswordEditText extends YoyoEditText {
   private int minLength;

   public final int getMinLength() {
      return this.minLength;
   }

   public final void setMinLength(int minLength) {
      this.minLength = minLength;
   }

   /**
    * Same effect as setMinLength; both write the same field.
    */
   public final void setMinimumLength(int minLength) {
      this.minLength = minLength;
   }

   /**
    * Leading and trailing whitespace does not count: "  abc  " trims to 3 characters, under the
    * default 8, so this returns false.
    */
   @Override
   public boolean hasText() {
      Editable text = this.getText();
      return StringsKt.trim(text).length() >= this.minLength;
   }

   public final void configurePasswordInput() {
      this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      Editable text = this.getText();
      // Puts the cursor at the trimmed length, which never exceeds the full text length.
      this.setSelection(StringsKt.trim(text).length());
   }

   public final Observable<String> textChanges() {
      // Each subscription installs an onTextChanged callback that forwards the text as a String
      // while the emitter is not disposed. No completion is ever sent.
      Observable<String> observable = Observable.create((ObservableOnSubscribe<String>)(new ObservableOnSubscribe<String>() {
         @Override
         public final void subscribe(final ObservableEmitter<String> emitter) {
            PasswordEditText.this.setOnTextChanged(new Function1() {
               @Override
               public Object invoke(Object value) {
                  this.emit((CharSequence)value);
                  return Unit.INSTANCE;
               }

               public final void emit(CharSequence it) {
                  if (!emitter.isDisposed()) {
                     emitter.onNext(it.toString());
                  }

               }
            });
         }
      }));
      return observable;
   }

   public final YoyoPassword getYoyoPassword() {
      Editable text = this.getText();
      String password = StringsKt.trim(text).toString();
      return new YoyoPassword(password);
   }

   public PasswordEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.minLength = 8;
   }
}
