/*
 * Maps a content-flag list to its first entry whose name equals the fixed loyalty-only name. It
 * scans in list order and stops at the first match.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Picks the loyalty-only link card flag out of the content flags, or null if absent.
final class LoyaltyOnlyFlagFinder<T, R> implements Function<List<ContentFlag>, ContentFlag> {
    public static final LoyaltyOnlyFlagFinder INSTANCE = new LoyaltyOnlyFlagFinder();

    public final ContentFlag findLoyaltyFlag(List<ContentFlag> it) {
        Iterable flags = it;
        Iterator iterator = flags.iterator();

        Object element;
        // The loop ends either when the current element's name matches or by break with null once
        // the list is used up, so an empty list returns null at once. Objects.equals treats a null
        // name as a non-match.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while (!Objects.equals(((ContentFlag) element).getName(), "rba-loyalty-only-link-card"));

        return (ContentFlag) element;
    }

    @Override
    public ContentFlag apply(List<ContentFlag> flags) {
        return this.findLoyaltyFlag(flags);
    }
}
