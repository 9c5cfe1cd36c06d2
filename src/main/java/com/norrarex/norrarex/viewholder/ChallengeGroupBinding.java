/*
 * Wraps one ChallengeGroup so it can be bound later: bindTo hands the stored group to the given
 * binder's bind.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public final class ChallengeGroupBinding implements ChallengeGroupBindable {
    private final ChallengeGroup challengeGroup;

    public ChallengeGroupBinding(ChallengeGroup challengeGroup) {
        this.challengeGroup = challengeGroup;
    }

    @Override
    public void bindTo(ChallengeGroupBinder challengeGroupBinder) {
        challengeGroupBinder.bind(this.challengeGroup);
    }
}
