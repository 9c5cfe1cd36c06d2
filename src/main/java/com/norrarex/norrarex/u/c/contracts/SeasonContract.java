/*
 * View side of a season, where its index, title, challenge groups and challenge count are each
 * pushed by a separate call, and a loading state is shown or hidden.
 */
package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SeasonContract {
    public interface SeasonView {

        void showSeasonIndex(int index);

        void showSeasonTitle(@NotNull Season season, @NotNull String name);

        void showChallengeGroups(@NotNull Season season, @NotNull List<ChallengeGroup> challengeGroups);

        void showChallengeCount(int count);

        void showLoading();

        void hideLoading();
    }
}
