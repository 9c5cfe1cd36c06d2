/*
 * Two-page pager for a Season. Page 0 is a SeasonRewardsFragment and page 1 a
 * SeasonChallengesFragment, both built once in the constructor for the same Season. The tab titles
 * start as an empty list and are filled from string resources by setTitles, in the same
 * rewards-then-challenges order.
 */
package com.norrarex.challenges.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SeasonPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<String> titles;
    private final List<Fragment> fragments;
    private final Season season;

    public final List<Fragment> getFragments() {
        return this.fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (position) {
            // Positions 0 and 1 index into titles, so setTitles must have run before those titles
            // are requested. Other positions fall back to the superclass title.
            case 0:
            case 1:
                title = this.titles.get(position);
                break;
            default:
                title = super.getPageTitle(position);
        }

        return title;
    }

    public final void setTitles(ViewPager viewPager) {
        this.titles = CollectionsKt.listOf(new String[]{viewPager.getContext().getString(R.string.season_tab_rewards_title), viewPager.getContext().getString(R.string.season_tab_challenges_title)});
    }

    public SeasonPagerAdapter(FragmentManager fragmentManager, Season season) {
        super(fragmentManager);
        this.season = season;
        // The order of this list sets the page order, and it matches the order of the titles in
        // setTitles.
        this.fragments = CollectionsKt.listOf(new Fragment[]{SeasonRewardsFragment.Companion.newInstance(this.season), SeasonChallengesFragment.FACTORY.newInstance(this.season)});
        this.titles = CollectionsKt.emptyList();
    }
}
