/*
 * RxJava map function that turns a list of content flags into true when any flag is named
 * "rba-loyalty-only-link-card", and into false otherwise.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class LoyaltyLinkFlagMapper<T, R> implements Function {

    public static final LoyaltyLinkFlagMapper INSTANCE = new LoyaltyLinkFlagMapper<Object, Object>();

    public final boolean hasLinkCardFlag(List<ContentFlag> contentFlags) {
        Intrinsics.checkParameterIsNotNull(contentFlags, "contentFlags");
        boolean found = false;
        Iterator iterator = contentFlags.iterator();

        Object flag;
        // The loop exits at the first matching flag. When the iterator runs out, flag is set to
        // null, so an empty list or a list with no match returns false.
        while(true) {
            if (iterator.hasNext()) {
                flag = iterator.next();
                // The comparison is null-safe, so flags with a null name are skipped.
                if (!Intrinsics.areEqual(((ContentFlag)flag).getName(), "rba-loyalty-only-link-card")) {
                    continue;
                }
            } else {
                flag = null;
            }

            if ((ContentFlag)flag != null) {
                found = true;
            }

            return found;
        }
    }

    @Override
    public Object apply(Object value) {
        return this.hasLinkCardFlag((List)value);
    }

}
