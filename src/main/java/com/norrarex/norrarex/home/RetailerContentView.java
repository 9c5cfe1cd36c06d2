package com.norrarex.norrarex.home;

import kotlin.jvm.functions.Function1;
import kotlin.t;

public interface RetailerContentView {
    /**
     * The listener receives the sheet's slide value as a Float.
     */
    void setSheetSlideListener(Function1<? super Float, t> listener);
}
