/*
 * A post code field that forces capitals on display, keyboard and input. It reports hasText only
 * when InputValidator accepts the current text.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.norrarex.norrarex.utils.InputValidator;

public final class PostCodeEditText extends KeyListeningEditText implements HasText {
   @Override
   public boolean hasText() {
      return (new InputValidator(String.valueOf(this.getText()))).isValid();
   }

   public PostCodeEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setAllCaps(true);
      this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      // The AllCaps filter also uppercases pasted or programmatic text, which the input type flag
      // alone does not.
      this.setFilters(new InputFilter[]{(InputFilter)(new InputFilter.AllCaps())});
   }
}
