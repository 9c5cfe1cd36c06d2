/*
 * Lets a caller register a callback that takes a Float for sheet slide events.
 */
package com.norrarex.norrarex.home;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface RetailerContentView {
    void setSheetSlideListener(Function1<? super Float, Unit> listener);
}
