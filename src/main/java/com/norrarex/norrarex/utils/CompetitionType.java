/*
 * Bundles, for each kind of competition, the string, array, drawable, integer and color resource
 * IDs that the activity feed and competition screens need, keyed by a lowercase name. Each nested
 * kind is a final subclass whose private constructor passes fixed IDs to the shared constructor,
 * and whose static instance is its only object, so kinds can be compared by identity.
 * CompetitionTypeParser matches input names against getName to pick Cracker, Coke, Spin, Easter or
 * DevClever, and the three name-only kinds share the generic resources. Callers read the IDs
 * through the getters.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.R;

/**
 * Represents a CompetitionType and the associated resources the application will need to display the correct Competition type
 * <p>
 * Activity Feed Resources
 * [name]: name of the competitionType, matched when parsing a competition type name
 * [earnedTitleRes]: activity feed entry title when the competition was earned
 * [unopenedTitleRes]: activity feed entry title when you HAVE NOT OPENED the competition
 * [unopenedSubstringRes]: activity feed entry substring when you HAVE NOT OPENED the competition
 * [imageRes]: activity feed image drawable
 * [openButtonRes]: activity feed button text
 * [subtitleRes]: activity feed entry subtitle
 * <p>
 * Competition Titles
 * [winTitleRes]: competition entry title when you WON the competition
 * [noWinTitleRes]: competition entry title when you HAVE NOT WON the competition
 * [winSubtitleRes]: competition entry subtitle when you WON the competition
 * [noWinSubtitleRes]: competition entry subtitle when you HAVE NOT WON the competition
 * <p>
 * General
 * [sharePrizeRes]: text used when sharing a prize
 * [shareJokeRes]: text used when sharing a joke
 * [animationOffsetRes]: prize start offset used by the competition animation
 * [tintColorRes]: optional tint color for the competition animation
 */
public abstract class CompetitionType {
    /**
     * Cracker is the only kind whose win and no-win titles are array resources rather than single
     * strings, so code reading getWinTitleRes or getNoWinTitleRes must handle an array ID for it;
     * it also sets a tint color and its own share-joke text.
     */
    public static final class Cracker extends CompetitionType {
        /**
         * Created at class load through the private constructor, this field holds the only Cracker
         * object, which CompetitionTypeChecks compares by identity.
         */
        public static final Cracker instance = new Cracker();

        private Cracker() {
            // Argument order follows the constructor: name, earned title, unopened title and
            // substring, image, button, subtitle, win and no-win titles, win and no-win subtitles,
            // share prize, share joke, animation offset, tint.
            super("cracker", R.string.activity_earned_cracker, R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring, R.drawable.ic_unopenedcracker_48dp,
                    R.string.competition_open_cracker, R.string.competition_subtitle_cracker, R.array.competition_title_win_array,
                    R.array.competition_title_no_win_array, R.string.competition_subtitle_win_cracker,
                    R.string.competition_subtitle_no_win_cracker, R.string.competition_share_prize_social_generic,
                    R.string.compeition_share_joke_social_generic, R.integer.competition_animation_prize_start_offset,
                    Integer.valueOf(R.color.competitionAnimationTintColor));
        }
    }

    /**
     * Coke passes the share-prize string for both sharePrizeRes and shareJokeRes, has its own
     * animation offset resource and a Coke-specific win subtitle, and no tint.
     */
    public static final class Coke extends CompetitionType {
        public static final Coke instance = new Coke();

        private Coke() {
            super("coke", R.string.activity_earned_coke, R.string.activity_unopened_prize, R.string.activity_unopened_prize_substring,
                    R.drawable.ic_competition_coke, R.string.competition_open_coke, R.string.competition_subtitle_coke,
                    R.string.competition_title_win_generic, R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_coke, R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic, R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset_coke, null);
        }
    }

    /**
     * DevClever's earned title comes from an opened-prize string and its button and subtitle from
     * activity resources; its animation offset is 0 instead of an integer resource ID, a value
     * Android never assigns to a resource.
     */
    public static final class DevClever extends CompetitionType {
        public static final DevClever instance = new DevClever();

        private DevClever() {
            super("devclever", R.string.activity_opened_devclever, R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring, R.drawable.ic_activityfeed_devclever,
                    R.string.activity_button_devclever, R.string.activity_subtitle_devclever, R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic, R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic, R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic, 0, null);
        }
    }

    /**
     * Easter uses the generic win, no-win and share texts with its own image, button and subtitle,
     * the default animation offset and no tint.
     */
    public static final class Easter extends CompetitionType {
        public static final Easter instance = new Easter();

        private Easter() {
            super("easter", R.string.activity_earned_easter, R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring, R.drawable.ic_unopenedeaster_yoyo_50dp,
                    R.string.competition_open_easter, R.string.competition_subtitle_easter, R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic, R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic, R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic, R.integer.competition_animation_prize_start_offset,
                    null);
        }
    }

    /**
     * Spin shares Cracker's tint color but has its own animation offset resource, and it uses the
     * generic titles and subtitles.
     */
    public static final class Spin extends CompetitionType {
        public static final Spin instance = new Spin();

        private Spin() {
            super("spin", R.string.activity_earned_spin, R.string.activity_unopened_prize, R.string.activity_unopened_prize_substring,
                    R.drawable.ic_openedspin_50dp, R.string.competition_open_spin, R.string.competition_subtitle_spin,
                    R.string.competition_title_win_generic, R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic, R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic, R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset_spin, Integer.valueOf(R.color.competitionAnimationTintColor));
        }
    }

    /**
     * Types matched by name only (a retailer's own promotion, a third-party prize, an entry that
     * expires). The parser does not produce them; they show the generic texts and image.
     */
    public static final class RetailerPromo extends CompetitionType {
        /**
         * Like the other kinds, this is the single instance; CompetitionTypeChecks does not list
         * this kind, so it counts as unknown there.
         */
        public static final RetailerPromo instance = new RetailerPromo();

        private RetailerPromo() {
            // All three name-only kinds use the activity_earned_prize title, the generic yoyo
            // image and the generic button and subtitle.
            super("retailerpromo", R.string.activity_earned_prize, R.string.activity_unopened_prize, R.string.activity_unopened_prize_substring,
                    R.drawable.ic_generic_competition_yoyo_50dp, R.string.competition_open_generic, R.string.competition_subtitle_generic,
                    R.string.competition_title_win_generic, R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic, R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic, R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset, null);
        }
    }

    /**
     * Same resources as RetailerPromo; only the name differs, and it is the only thing that tells
     * these generic kinds apart.
     */
    public static final class ThirdParty extends CompetitionType {
        public static final ThirdParty instance = new ThirdParty();

        private ThirdParty() {
            super("thirdparty", R.string.activity_earned_prize, R.string.activity_unopened_prize, R.string.activity_unopened_prize_substring,
                    R.drawable.ic_generic_competition_yoyo_50dp, R.string.competition_open_generic, R.string.competition_subtitle_generic,
                    R.string.competition_title_win_generic, R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic, R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic, R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset, null);
        }
    }

    /**
     * Identical to ThirdParty except for the name "expiring".
     */
    public static final class Expiring extends CompetitionType {
        public static final Expiring instance = new Expiring();

        private Expiring() {
            super("expiring", R.string.activity_earned_prize, R.string.activity_unopened_prize, R.string.activity_unopened_prize_substring,
                    R.drawable.ic_generic_competition_yoyo_50dp, R.string.competition_open_generic, R.string.competition_subtitle_generic,
                    R.string.competition_title_win_generic, R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic, R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic, R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset, null);
        }
    }

    /**
     * All fields are set once in the constructor and never change, so each singleton's resources
     * are fixed for the life of the process.
     */
    private final int animationOffsetRes;
    private final int earnedTitleRes;
    private final int imageRes;
    private final String name;
    private final int noWinSubtitleRes;
    private final int noWinTitleRes;
    private final int openButtonRes;
    private final int shareJokeRes;
    private final int sharePrizeRes;
    private final int subtitleRes;
    /**
     * The only nullable field: Cracker and Spin supply a color ID, and every other kind passes
     * null, so callers must check for null before using it.
     */
    private final Integer tintColorRes;
    private final int unopenedSubstringRes;
    private final int unopenedTitleRes;
    private final int winSubtitleRes;
    private final int winTitleRes;

    /**
     * Parameters are positional and all but name and tint are int, so swapping two IDs still
     * compiles; field names differ from parameter names, for example titleResEarned is stored as
     * earnedTitleRes and buttonResUnopened as openButtonRes.
     */
    protected CompetitionType(String name, int titleResEarned, int titleResUnopened, int substringResUnopened, int imageResUnopened,
                            int buttonResUnopened, int subtitleResUnopened, int titleResWon, int titleResNotWon, int subtitleResWon,
                            int subtitleResNotWon, int sharePrizeRes, int shareJokeRes, int animationOffsetRes, Integer tintColorRes) {
        this.name = name;
        this.earnedTitleRes = titleResEarned;
        this.unopenedTitleRes = titleResUnopened;
        this.unopenedSubstringRes = substringResUnopened;
        this.imageRes = imageResUnopened;
        this.openButtonRes = buttonResUnopened;
        this.subtitleRes = subtitleResUnopened;
        this.winTitleRes = titleResWon;
        this.noWinTitleRes = titleResNotWon;
        this.winSubtitleRes = subtitleResWon;
        this.noWinSubtitleRes = subtitleResNotWon;
        this.sharePrizeRes = sharePrizeRes;
        this.shareJokeRes = shareJokeRes;
        // Holds the ID of an integer resource such as competition_animation_prize_start_offset,
        // not the offset value itself; DevClever passes 0.
        this.animationOffsetRes = animationOffsetRes;
        this.tintColorRes = tintColorRes;
    }

    /**
     * Returns an integer resource ID, or 0 for DevClever.
     */
    public final int getAnimationOffsetRes() {
        return this.animationOffsetRes;
    }

    public final int getEarnedTitleRes() {
        return this.earnedTitleRes;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    /**
     * Returns the lowercase key that CompetitionTypeParser compares against the lowercased input,
     * so "Easter" and "EASTER" both resolve to Easter.
     */
    public final String getName() {
        return this.name;
    }

    public final int getNoWinSubtitleRes() {
        return this.noWinSubtitleRes;
    }

    public final int getNoWinTitleRes() {
        return this.noWinTitleRes;
    }

    public final int getOpenButtonRes() {
        return this.openButtonRes;
    }

    public final int getShareJokeRes() {
        return this.shareJokeRes;
    }

    public final int getSharePrizeRes() {
        return this.sharePrizeRes;
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    /**
     * Returns null for every kind except Cracker and Spin, so unbox only after a null check.
     */
    public final Integer getTintColorRes() {
        return this.tintColorRes;
    }

    public final int getUnopenedSubstringRes() {
        return this.unopenedSubstringRes;
    }

    public final int getUnopenedTitleRes() {
        return this.unopenedTitleRes;
    }

    public final int getWinSubtitleRes() {
        return this.winSubtitleRes;
    }

    /**
     * For Cracker this is an array resource ID; for the other kinds it is a string ID.
     */
    public final int getWinTitleRes() {
        return this.winTitleRes;
    }
}
