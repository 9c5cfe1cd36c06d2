/*
 * Item side of a double dispatch: an item binds itself through a ChallengeGroupBinder.
 */
package com.norrarex.norrarex.viewholder;

public interface ChallengeGroupBindable {
    void bindTo(ChallengeGroupBinder challengeGroupBinder);
}
