/*
 * Card number field that reformats itself on every edit. A watcher detects the card type from the
 * text, sets the length filter, focus advancer threshold and amex flag to match, replaces the text
 * with CardValidator's formatted version and restores the cursor. When the formatted number
 * reaches full length, its trailing digits and the whole string are stored in public fields.
 * Validity also comes from CardValidator.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.app.payment.CardValidator;
import com.norrarex.norrarex.utils.MixpanelUtils;

public class CardNumberEditText extends KeyListeningEditText implements HasText {
  /**
   * The limits exceed the bare digit counts by 3 for VISA-style numbers and by 2 for AMEX. These
   * are the formatted lengths the watcher compares against.
   */
  public static final int visaLength = CardType.VISA.getNumberLength() + 3;
  
  public static final int amexLength = CardType.AMEX.getNumberLength() + 2;
  
  /**
   * Holds the last 4 characters of a full non-AMEX number, or the last 5 of a full AMEX one. It
   * keeps its old value while the text is shorter.
   */
  public String lastDigits = "";
  
  /**
   * The whole formatted number from the last time it reached full length. It is not cleared when
   * the text is later shortened.
   */
  public String tempDigits = "";
  
  /**
   * The watcher resets this on every edit from the detected card type.
   */
  private Boolean amex = Boolean.valueOf(false);
  
  public CardNumberEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The keyboard's action key moves to the next field.
    setImeOptions(EditorInfo.IME_ACTION_NEXT);
    setFilters(new InputFilter[] { new InputFilter.LengthFilter(visaLength) });
    KeyListeningEditText.FocusAdvancer focusAdvancer = new KeyListeningEditText.FocusAdvancer(this, visaLength);
    // The same advancer goes to the watcher, which changes its threshold whenever the detected
    // type changes.
    setOnKeyUpListener(focusAdvancer);
    addTextChangedListener(new CardNumberTextWatcher(focusAdvancer));
  }
  
  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
  }
  
  @Override
  public boolean hasText() {
    // Validation runs on the displayed text, formatting included.
    return CardValidator.INSTANCE.isValidNumber(getText().toString());
  }
  
  public void setAmex(Boolean amex) {
    this.amex = amex;
  }
  
  public String getTempDigits() {
    return this.tempDigits;
  }
  
  public Integer getMaxLength() {
    return this.amex.booleanValue() ? Integer.valueOf(amexLength) : Integer.valueOf(visaLength);
  }
  
  public Integer getCVVLength() {
    // Fixed at 4 for AMEX and 3 otherwise, matching CardCVVEditText.hasText.
    return this.amex.booleanValue() ? Integer.valueOf(4) : Integer.valueOf(3);
  }
  
  private final class CardNumberTextWatcher implements TextWatcher {
    private boolean deletingSpace;
    
    private KeyListeningEditText.FocusAdvancer focusAdvancer;
    
    CardNumberTextWatcher(KeyListeningEditText.FocusAdvancer focusAdvancer) {
      this.focusAdvancer = focusAdvancer;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // True only when the text being replaced is exactly one space, such as a backspace over a
      // separator. Any other replacement gives false.
      this.deletingSpace = " ".equals(s.subSequence(start, count + start).toString());
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    
    @Override
    public void afterTextChanged(Editable s) {
      String formatted;
      // Detached so that setText below does not re-enter this method. It is re-attached at the
      // end.
      CardNumberEditText.this.removeTextChangedListener(this);
      CardType cardType = CardType.Companion.findByNumber(s.toString());
      int selectionStart = CardNumberEditText.this.getSelectionStart();
      // Every card type other than AMEX takes the default branch, with the VISA-style limits.
      switch (cardType) {
        case AMEX:
          this.focusAdvancer.setMinLength(CardNumberEditText.amexLength);
          CardNumberEditText.this.setFilters(new InputFilter[] { new InputFilter.LengthFilter(CardNumberEditText.amexLength) });
          CardNumberEditText.this.setAmex(Boolean.valueOf(true));
          formatted = CardValidator.INSTANCE.formatAmexNumber(s);
          if (formatted.length() == CardNumberEditText.amexLength) {
            CardNumberEditText.this.lastDigits = formatted.substring(formatted.length() - 5, formatted.length());
            CardNumberEditText.this.tempDigits = formatted;
          } 
          break;
        default:
          this.focusAdvancer.setMinLength(CardNumberEditText.visaLength);
          CardNumberEditText.this.setFilters(new InputFilter[] { new InputFilter.LengthFilter(CardNumberEditText.visaLength) });
          CardNumberEditText.this.setAmex(Boolean.valueOf(false));
          formatted = CardValidator.INSTANCE.formatCardNumber(s);
          if (formatted.length() == CardNumberEditText.visaLength) {
            CardNumberEditText.this.lastDigits = formatted.substring(formatted.length() - 4, formatted.length());
            CardNumberEditText.this.tempDigits = formatted;
          } 
          break;
      } 
      // setText moves the cursor, so it is restored from the position read before formatting.
      CardNumberEditText.this.setText(formatted);
      try {
        // The cursor shifts by the change in length. For example, 5 characters with the cursor at
        // 5, formatted to 6 characters, puts the cursor at 6.
        CardNumberEditText.this.setSelection(formatted.length() - s.length() + selectionStart);
        if (this.deletingSpace) {
          // After a space was deleted, the cursor steps back one more place.
          CardNumberEditText.this.setSelection(CardNumberEditText.this.getSelectionStart() - 1);
          this.deletingSpace = false;
        } 
      } catch (Exception e) {
        MixpanelUtils.events.trackException(e, getClass().getSimpleName());
        CardNumberEditText.this.setSelection(selectionStart);
      } 
      CardNumberEditText.this.addTextChangedListener(this);
    }
  }
}
