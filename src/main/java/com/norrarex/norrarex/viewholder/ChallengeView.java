/*
 * Setters a ChallengeGroupBinder uses to render a group, implemented by ChallengeGroupViewHolder.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Date;

public interface ChallengeView {
    void hidePoints();

    void setExpiry(Date date);

    void setGroupName(String str);

    void setOnClick(ChallengeGroup challengeGroup);

    void setPoints(int i);
}
