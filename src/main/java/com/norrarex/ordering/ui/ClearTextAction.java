/*
 * Stateless one-argument function that empties the Editable it receives and returns Unit;
 * AddNotesFragment attaches its shared instance to the note field's right-hand icon.
 */
package com.norrarex.ordering.ui;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final  class ClearTextAction extends Lambda implements Function1 {

    public static final ClearTextAction instance = new ClearTextAction();

    ClearTextAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        clearText((Editable) o);
        return Unit.INSTANCE;
    }

    public final void clearText(Editable editable) {
        editable.clear();
    }
}
