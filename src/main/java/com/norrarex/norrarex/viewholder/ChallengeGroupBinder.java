/*
 * Pushes a ChallengeGroup's fields into a ChallengeView.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public final class ChallengeGroupBinder implements Bindable {
    private final ChallengeView view;

    @Override
    public void reset() {
    }

    public ChallengeGroupBinder(ChallengeView viewHolderView) {
        this.view = viewHolderView;
    }

    /**
     * Every bind sets all four fields and hides points unless they are above zero, so a recycled
     * row keeps nothing from an earlier group; for example, 0 or -5 points call hidePoints.
     */
    public final void bind(ChallengeGroup challengeGroup) {
        this.view.setGroupName(challengeGroup.getName());
        this.view.setExpiry(challengeGroup.getExpiresAt());
        if (challengeGroup.getPoints() > 0) {
            this.view.setPoints(challengeGroup.getPoints());
        } else {
            this.view.hidePoints();
        }
        this.view.setOnClick(challengeGroup);
    }
}
