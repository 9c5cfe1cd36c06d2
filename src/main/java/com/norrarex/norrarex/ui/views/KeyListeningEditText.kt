/*
 * Lets an edit text pass every key down and key up, together with its current text length, to
 * optional listeners before the default handling runs. FocusAdvancer is one such key-up listener:
 * once the text reaches a minimum length it moves focus to the next field on the right.
 * DeleteInterceptingInputConnection wraps an input connection so that a one-character backward
 * delete becomes DEL key events. A DEL pressed on an empty field moves focus to the field on the
 * left instead.
 */
package com.norrarex.norrarex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.norrarex.norrarex.utils.removeSpaces

abstract class KeyListeningEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var onKeyDownListener: OnKeyDownListener? = null
    var onKeyUpListener: OnKeyUpListener? = null
    val trimmedText: String
        get() = text.toString().removeSpaces()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The length is read before super handles the key. The !! throws if the text is null.
        onKeyDownListener?.onKeyDown2(keyCode, event, text!!.length)
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        onKeyUpListener?.onKeyUp2(keyCode, event, text!!.length)
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Moves focus to the next field once the text has reached the minimum length.
     */
    class FocusAdvancer(private val editText: EditText, minLength: Int) : OnKeyUpListener {
        /**
         * Starts at 0, so the init call with 0 changes nothing and checks nothing. Any other value
         * triggers an immediate focus check.
         */
        private var minLength: Int = 0

        init {
            setMinLength(minLength)
        }

        fun setMinLength(minLength: Int) {
            if (minLength != this.minLength) {
                this.minLength = minLength
                // Uses the current text length, so a new threshold can move focus at once. For
                // example, with 4 characters typed, setting it to 4 advances focus.
                advanceFocusIfFilled(editText.editableText.length)
            }
        }

        override fun onKeyUp2(keyCode: Int, event: KeyEvent, length: Int) {
            // Delete and left or right cursor moves never push focus away. Any other key checks
            // the length.
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                }

                else -> advanceFocusIfFilled(length)
            }
        }

        /**
         * Advances only when all of these hold: the length reaches minLength, a view exists to the
         * right, that view is enabled and visible, and hasText() is true if the field implements
         * HasText. With minLength 3 and length 2, nothing happens. The cursor is then placed at
         * the end of the next EditText.
         */
        fun advanceFocusIfFilled(length: Int) {
            if (length < minLength) return
            val nextView = editText.focusSearch(View.FOCUS_RIGHT) ?: return
            if (!nextView.isEnabled || nextView.visibility != View.VISIBLE) return
            if (editText is HasText && !(editText as HasText).hasText()) return
            nextView.requestFocus()
            if (nextView is EditText) {
                nextView.setSelection(nextView.getEditableText().length)
            }
        }
    }

    /**
     * Turns a single backspace into DEL key events and moves focus back when the field is empty.
     */
    protected class DeleteInterceptingInputConnection(private val editText: EditText, target: InputConnection, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only a DEL press on an empty field is intercepted. It is consumed (true) only when a
            // usable field exists to the left; otherwise it reaches the target.
            if (event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_DEL &&
                    this.editText.text.length == 0) {
                val previousView = this.editText.focusSearch(View.FOCUS_LEFT)
                if (previousView != null && previousView.isEnabled && previousView.visibility == View.VISIBLE) {
                    previousView.requestFocus()
                    return true
                }
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Routes through this class's own sendKeyEvent so the empty-field rule applies.
            // Because of &&, the up event is skipped if the down returns false. Any other delete
            // sizes pass through unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                return (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    interface OnKeyDownListener {
        fun onKeyDown2(keyCode: Int, event: KeyEvent, length: Int)
    }

    interface OnKeyUpListener {
        fun onKeyUp2(keyCode: Int, event: KeyEvent, length: Int)
    }
}
