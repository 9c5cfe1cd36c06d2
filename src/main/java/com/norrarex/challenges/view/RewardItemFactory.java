/*
 * Converts season rewards plus the user's points into list items by delegating to one
 * RewardItemBuilder, created with the factory and reused.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.ArrayList;
import java.util.List;

public final class RewardItemFactory {
    private final RewardItemBuilder mapper = new RewardItemBuilder();

    public final ArrayList<SeasonRewardItem> createItems(List<SeasonReward> rewards, int points) {
        return mapper.buildItems(rewards, points);
    }
}
