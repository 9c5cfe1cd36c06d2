/*
 * Callback for a tap on a challenge group row, receiving that group.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public interface ChallengeGroupListener {
    void onChallengeGroupSelected(ChallengeGroup challengeGroup);
}
