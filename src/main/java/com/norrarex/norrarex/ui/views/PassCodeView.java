/*
 * A four-digit passcode entry row. The two-argument constructor inflates four PassCodeItem fields
 * and a hidden field, and adds watchers that move focus forward as each digit is typed. Edits to
 * the fourth field decide the outcome. When not in change mode and a passcode is already stored,
 * the joined code is checked with PassCodeManager: the underlines turn blue or red, and the
 * registered PassCodeListener hears verified or rejected. Otherwise a complete code goes to
 * onPassCodeEntered. Views come from a lazily built id-to-view cache, and nothing reaches the
 * caller until setUpListener has been called.
 */
package com.norrarex.norrarex.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class PassCodeView extends LinearLayout {
   /**
    * Receives the outcomes from the fourth field's watcher; while it is null, those outcomes are
    * dropped.
    */
   private PassCodeView.PassCodeListener listener;
   /**
    * Maps view ids to the views found under this layout; the map is created on the first lookup.
    */
   private HashMap _$_findViewCache;
   /**
    * When true, the fourth-field watcher skips verification and only reports a complete code
    * through onPassCodeEntered; set from the XML attribute or setChangePassCode.
    */
   private boolean changePassCode;

   /**
    * An incomplete code comes back from getPassCode as an empty string and is rejected here
    * without asking PassCodeManager; a full code such as "1234" is checked by a new manager built
    * on the view's context.
    */
   public final boolean isPassCodeValid() {
      String code = this.getPassCode();
      if (!StringsKt.isBlank(code)) {
         Context context = this.getContext();
         return (new PassCodeManager(context)).verifyPassCode(code);
      } else {
         return false;
      }
   }

   // Joins the four digits, or returns an empty string while any digit is still missing.
   private final String getPassCode() {
      CharSequence text = (CharSequence)((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1)).getText();
      // Fields are checked in order and the first empty one ends the check, so digits "1", "",
      // "3", "4" give "" even though three fields hold text.
      if (text.length() > 0) {
         text = (CharSequence)((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2)).getText();
         if (text.length() > 0) {
            text = (CharSequence)((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3)).getText();
            if (text.length() > 0) {
               text = (CharSequence)((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4)).getText();
               if (text.length() > 0) {
                  String first = String.valueOf(((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1)).getText());
                  String second = String.valueOf(((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2)).getText());
                  String third = String.valueOf(((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3)).getText());
                  // The fourth field's text is appended through string concatenation, so digits 1,
                  // 2, 3, 4 give "1234".
                  return "" + first + second + third + ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4)).getText();
               }
            }
         }
      }

      return "";
   }

   /**
    * Empties all four fields, skipping any whose Editable is null, then focuses the first so entry
    * starts over. Clearing the fourth field fires its watcher, but the code is already empty, so
    * no listener callback runs.
    */
   public final void clearPassCode() {
      Editable text = ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1)).getText();
      if (text != null) {
         text.clear();
      }

      text = ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2)).getText();
      if (text != null) {
         text.clear();
      }

      text = ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3)).getText();
      if (text != null) {
         text.clear();
      }

      text = ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4)).getText();
      if (text != null) {
         text.clear();
      }

      ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1)).requestFocus();
   }

   /**
    * Makes the four fields focusable again and sets each field's bottom compound drawable to the
    * red underline, leaving the other three sides empty.
    */
   public final void showErrorState() {
      this.setFocusable(true);
      // From API 21 the drawable is resolved against the context theme; older releases use the
      // getDrawable overload that takes no theme.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         PassCodeItem item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1);
         Resources resources = this.getResources();
         int drawableId = R.drawable.underline_red;
         Context context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
         item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2);
         resources = this.getResources();
         drawableId = R.drawable.underline_red;
         context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
         item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3);
         resources = this.getResources();
         drawableId = R.drawable.underline_red;
         context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
         item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4);
         resources = this.getResources();
         drawableId = R.drawable.underline_red;
         context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
      } else {
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_red));
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_red));
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_red));
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_red));
      }

   }

   /**
    * Counterpart of showErrorState using the blue underline; the fourth field's watcher calls it
    * once a code verifies.
    */
   public final void showNormalState() {
      this.setFocusable(true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         PassCodeItem item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1);
         Resources resources = this.getResources();
         int drawableId = R.drawable.underline_blue;
         Context context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
         item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2);
         resources = this.getResources();
         drawableId = R.drawable.underline_blue;
         context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
         item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3);
         resources = this.getResources();
         drawableId = R.drawable.underline_blue;
         context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
         item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4);
         resources = this.getResources();
         drawableId = R.drawable.underline_blue;
         context = this.getContext();
         item.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(drawableId, context.getTheme()));
      } else {
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_blue));
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_blue));
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_blue));
         ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4))
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.underline_blue));
      }

   }

   /**
    * Applies the flag to the four digit fields only; super is not called, so the container's own
    * focusability stays as it was.
    */
   @Override
   public void setFocusable(boolean isFocus) {
      PassCodeItem item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1);
      item.setFocusable(isFocus);
      item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2);
      item.setFocusable(isFocus);
      item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3);
      item.setFocusable(isFocus);
      item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4);
      item.setFocusable(isFocus);
   }

   /**
    * Only one listener is held: a second call replaces the first, and passing null stops the
    * callbacks.
    */
   public final void setUpListener(PassCodeView.PassCodeListener listener) {
      this.listener = listener;
   }

   /**
    * Static bridges that let the anonymous watchers read the private code and listener.
    */
   public static final String access$getPassCode$p(PassCodeView $this) {
      return $this.getPassCode();
   }

   public static final PassCodeView.PassCodeListener access$getListener$p(PassCodeView $this) {
      return $this.listener;
   }

   /**
    * Runs after inflation from XML, by which time the constructor has inflated the child fields,
    * and raises the soft keyboard on the first field.
    */
   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      Context context = this.getContext();
      PassCodeItem item = (PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1);
      ContextExtensionsKt.showKeyboard(context, item);
   }

   /**
    * Looks up each id once and keeps the result. A null result is stored too, so a missing id is
    * searched again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public final boolean isChangePassCode() {
      return this.changePassCode;
   }

   public final void setChangePassCode(boolean changePassCode) {
      this.changePassCode = changePassCode;
   }

   /**
    * Inflates no layout and adds no watchers; only the two-argument constructor sets up the digit
    * fields and the focus chain.
    */
   public PassCodeView(Context context) {
      super(context);
   }

   /**
    * Inflates the passcode layout into this view and reads the optional changePassCode attribute,
    * defaulting to false. It then chains the fields so that typing into fields one to three moves
    * focus to the next.
    */
   public PassCodeView(final Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), R.layout.view_passcode, this);
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PassCodeView, 0, 0);

      // The TypedArray is recycled in finally, so it is released even if reading the attribute
      // throws.
      try {
         this.changePassCode = array.getBoolean(R.styleable.PassCodeView_changePassCode, false);
      } finally {
         array.recycle();
      }

      ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode1)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // Only a non-empty field moves focus on; deleting a digit leaves focus where it is.
            if (s.length() > 0) {
               ((PassCodeItem)PassCodeView.this._$_findCachedViewById(R.id.etPassCode2)).requestFocus();
            }
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode2)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
               ((PassCodeItem)PassCodeView.this._$_findCachedViewById(R.id.etPassCode3)).requestFocus();
            }
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode3)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
               ((PassCodeItem)PassCodeView.this._$_findCachedViewById(R.id.etPassCode4)).requestFocus();
            }
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((PassCodeItem)this._$_findCachedViewById(R.id.etPassCode4)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // Verification runs only outside change mode and when a passcode is already stored.
            // Otherwise the complete code is only reported as entered.
            if (!PassCodeView.this.isChangePassCode() && (new PassCodeManager(context)).hasPassCode()) {
               // This runs on any change to the fourth field, deletion included. An incomplete
               // code is neither accepted nor rejected here.
               if (PassCodeView.this.isPassCodeValid()) {
                  // A match restores the blue underlines before telling the listener, which
                  // receives the verified code.
                  PassCodeView.this.showNormalState();
                  PassCodeView.PassCodeListener listener = PassCodeView.access$getListener$p(PassCodeView.this);
                  if (listener != null) {
                     listener.onPassCodeVerified(PassCodeView.access$getPassCode$p(PassCodeView.this));
                  }
               } else if (!StringsKt.isBlank(PassCodeView.access$getPassCode$p(PassCodeView.this))) {
                  // A complete but wrong code turns all four underlines red. The fields keep their
                  // text until clearPassCode is called.
                  PassCodeView.this.showErrorState();
                  PassCodeView.PassCodeListener listener = PassCodeView.access$getListener$p(PassCodeView.this);
                  if (listener != null) {
                     listener.onPassCodeRejected();
                  }
               }
            } else {
               // Covers change mode and the case where no code is stored. Only a full four-digit
               // code is passed on, so a partial entry produces no callback.
               String passCode = PassCodeView.access$getPassCode$p(PassCodeView.this);
               if (!StringsKt.isBlank(passCode)) {
                  PassCodeView.PassCodeListener listener = PassCodeView.access$getListener$p(PassCodeView.this);
                  if (listener != null) {
                     listener.onPassCodeEntered(passCode);
                  }
               }
            }

            // Briefly shows the hidden field so it can take the focus away from the last digit.
            if (s.length() > 0) {
               PassCodeItem hiddenText = (PassCodeItem)PassCodeView.this._$_findCachedViewById(R.id.pass_code_hidden_text);
               ViewExtensionsKt.showView(hiddenText);
               ((PassCodeItem)PassCodeView.this._$_findCachedViewById(R.id.pass_code_hidden_text)).requestFocus();
               hiddenText = (PassCodeItem)PassCodeView.this._$_findCachedViewById(R.id.pass_code_hidden_text);
               ViewExtensionsKt.goneView(hiddenText);
            }

         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
   }

   /**
    * Like the one-argument constructor, inflates nothing and leaves changePassCode false.
    */
   public PassCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Usable from API 21 only, as the annotation marks.
    */
   @TargetApi(21)
   public PassCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   /**
    * Callbacks from the fourth field's watcher. onPassCodeEntered fires when no verification runs;
    * the other two fire after a PassCodeManager check.
    */
   public interface PassCodeListener {
      void onPassCodeEntered(String passCode);

      void onPassCodeVerified(String passCode);

      void onPassCodeRejected();
   }
}
