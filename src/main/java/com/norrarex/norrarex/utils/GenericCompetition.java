/*
 * The generic competition type: passes the key "generic" and fixed string, drawable and integer
 * resource ids to CompetitionType.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.R;

public final class GenericCompetition extends CompetitionType {
    public GenericCompetition() {
        // The share text id fills two parameters in a row and the last argument is null; the order
        // must match CompetitionType's constructor.
        super("generic", R.string.activity_earned_prize, R.string.activity_unopened_prize, R.string.activity_unopened_prize_substring, R.drawable.ic_generic_competition_yoyo_50dp, R.string.competition_open_generic, R.string.competition_subtitle_generic, R.string.competition_title_win_generic, R.string.competition_title_no_win_generic, R.string.competition_subtitle_win_generic, R.string.competition_subtitle_no_win_generic, R.string.competition_share_prize_social_generic, R.string.competition_share_prize_social_generic, R.integer.competition_animation_prize_start_offset, null);
    }
}
