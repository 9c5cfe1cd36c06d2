/*
 * CVV field whose accepted length follows the card type. A FocusAdvancer key listener and a length
 * filter are set to the AMEX or VISA CVV length. A watcher attached to the card number field
 * reapplies them from the amex flag after every card number edit. hasText reports completion only
 * at exactly 4 characters for AMEX, or 3 otherwise.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.norrarex.lib.app.payment.CardType;

public class CardCVVEditText extends KeyListeningEditText implements HasText {
  /**
   * Boxed flag, false until setAmex is called. A null value would throw on unboxing in hasText and
   * in the watcher.
   */
  private Boolean amex = Boolean.valueOf(false);
  
  /**
   * Starts at the VISA CVV length. setAmex and the watcher later change its minimum length.
   */
  public final KeyListeningEditText.FocusAdvancer keyUpListener = new KeyListeningEditText.FocusAdvancer(this, CardType.VISA.getCvvLength());
  
  private EditText cardNumberEditText;
  
  public CardCVVEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnKeyUpListener(this.keyUpListener);
  }
  
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    return new KeyListeningEditText.DeleteInterceptingInputConnection(this, super.onCreateInputConnection(outAttrs), true);
  }
  
  public void setAmex(Boolean amex) {
    this.amex = amex;
    // Only true changes the limits. Passing false leaves the current filter and minimum length in
    // place until the card number watcher next runs.
    if (amex.booleanValue()) {
      setFilters(new InputFilter[] { new InputFilter.LengthFilter(CardType.AMEX.getCvvLength()) });
      this.keyUpListener.setMinLength(CardType.AMEX.getCvvLength());
    } 
  }
  
  public void setCardNumberEditText(EditText cardNumberEditText) {
    // A watcher is added only for a new non-null field, so passing the same field again adds no
    // second watcher. Passing null just clears the reference.
    if (cardNumberEditText != null && this.cardNumberEditText != cardNumberEditText)
      cardNumberEditText.addTextChangedListener(new CvvTextWatcher(this.keyUpListener)); 
    this.cardNumberEditText = cardNumberEditText;
  }
  
  @Override
  public boolean hasText() {
    // The lengths are fixed here rather than taken from CardType. For example, an AMEX field
    // holding 3 characters returns false.
    return ((this.amex.booleanValue() && length() == 4) || (!this.amex.booleanValue() && length() == 3));
  }
  
  class CvvTextWatcher implements TextWatcher {
    private final KeyListeningEditText.FocusAdvancer focusAdvancer;
    
    CvvTextWatcher(KeyListeningEditText.FocusAdvancer focusAdvancer) {
      this.focusAdvancer = focusAdvancer;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    
    @Override
    public void afterTextChanged(Editable s) {
      // Runs after each card number edit and reads the current amex flag. setAmex must therefore
      // already reflect the new card type for the right limit to apply.
      if (CardCVVEditText.this.amex.booleanValue()) {
        CardCVVEditText.this.setFilters(new InputFilter[] { new InputFilter.LengthFilter(CardType.AMEX.getCvvLength()) });
        this.focusAdvancer.setMinLength(CardType.AMEX.getCvvLength());
      } else {
        CardCVVEditText.this.setFilters(new InputFilter[] { new InputFilter.LengthFilter(CardType.VISA.getCvvLength()) });
        this.focusAdvancer.setMinLength(CardType.VISA.getCvvLength());
      } 
    }
  }
}
