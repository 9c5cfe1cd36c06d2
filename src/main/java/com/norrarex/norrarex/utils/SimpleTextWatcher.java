/*
 * A TextWatcher whose callbacks do nothing, so subclasses override only the ones they need.
 */
package com.norrarex.norrarex.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
	}

	@Override
	public void onTextChanged( CharSequence textChanged, int start, int before, int count ) {
		// The null check still applies, so a subclass that calls super with null text gets an
		// exception.
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull( textChanged, "textChanged" );
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
