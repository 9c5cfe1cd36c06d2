/*
 * Combines a content-flag list and a membership list into one Pair, flags first, so both can
 * travel as a single value.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.lib.io.model.yoyo.Membership
import io.reactivex.functions.BiFunction

object ContentFlagsMembershipsZipper : BiFunction<List<ContentFlag>, List<Membership>, Pair<List<ContentFlag>, List<Membership>>> {
    override fun apply(contentFlags: List<ContentFlag>, memberships: List<Membership>) =
        pairFlagsWithMemberships(contentFlags, memberships)

    /**
     * Neither list is changed, filtered or matched against the other, and the pair simply holds
     * both lists as given.
     */
    private fun pairFlagsWithMemberships(
        contentFlags: List<ContentFlag>,
        memberships: List<Membership>
    ): Pair<List<ContentFlag>, List<Membership>> = contentFlags to memberships
}
