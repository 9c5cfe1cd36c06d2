/*
 * Hosts a season screen: a header card with the season's total points and, when the season has an
 * expiry date, the time remaining, above tabs backed by a ViewPager of season pages. newInstance
 * packs the required Season and an optional ChallengeGroup into the arguments. onViewCreated reads
 * them back, fills the header and builds the pager adapter; if a group was passed, it opens the
 * second page with that group selected. An app bar listener collapses or expands the header image
 * as the bar scrolls. Views come from a per-fragment id cache that is cleared when the view is
 * destroyed.
 */
package com.norrarex.challenges.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrarex.challenges.R;
import com.norrarex.challenges.seasons.BaseChallengesContract.BaseChallengesView;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.components.HeaderCard;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AppBarStateListener;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;
import java.util.HashMap;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonFragment extends PublishLifecycleFragment implements BaseChallengesView {

    /**
     * Factory holder; newInstance builds the fragment together with the arguments bundle that
     * onViewCreated expects.
     */
    public static final SeasonFragmentCompanion Companion = new SeasonFragmentCompanion(null);


    /**
     * Created in onViewCreated only when a Season is present, and null until then. Later reads
     * guard against that with throwUninitializedPropertyAccessException.
     */
    private SeasonPagerAdapter adapter;


    /**
     * Throws if the fragment has no arguments at all, but returns null when the bundle lacks a
     * "Season" entry, which onViewCreated treats as nothing to show.
     */
    private Season getSeason() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        return arguments.getParcelable("Season");
    }


    /**
     * Unlike getSeason, missing arguments give null here, since the group is optional.
     */
    private ChallengeGroup getChallengeGroup() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getParcelable("ChallengeGroup");
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so injected members are in place before the
        // base class's creation logic runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_season, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…season, container, false)");
        return inflate;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // With no Season the screen stays as inflated: no header text, no pager adapter and no app
        // bar listener.
        Season season = getSeason();
        if (season != null) {
            HeaderCard headerCard = (HeaderCard) findViewCached(R.id.fragment_season_header);

            // The title is the localized points template filled with the season total; for
            // example, a total of 1200 puts 1200 into the template's placeholder.
            String string = getString(R.string.challenges_header_points_total, season.getTotalPoints());
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(\n             …lPoints\n                )");
            headerCard.setTitle(string);

            ((HeaderCard) findViewCached(R.id.fragment_season_header)).setImageResource(R.drawable.ic_header_challenge);



            // Subtitle and description are shown only for seasons with an expiry date. Otherwise
            // both are hidden, so the header carries just the title and image.
            if (season.getExpiresAt() != null) {
                ((HeaderCard) findViewCached(R.id.fragment_season_header)).showSubtitle();
                ((HeaderCard) findViewCached(R.id.fragment_season_header)).showDescription();

                Date expiresAt = season.getExpiresAt();

                // The getter is read a second time, so the null check applies to the value
                // actually passed to updateExpiry.
                if (expiresAt == null)
                    Intrinsics.throwNpe();

                updateExpiry(expiresAt);
            } else {
                ((HeaderCard) findViewCached(R.id.fragment_season_header)).hideSubtitle();
                ((HeaderCard) findViewCached(R.id.fragment_season_header)).hideDescription();
            }


            HeaderCard headerCard3 = (HeaderCard) findViewCached(R.id.fragment_season_header);
            Intrinsics.checkExpressionValueIsNotNull(headerCard3, "fragment_season_header");
            // Type 4 is LayoutTransition.CHANGING. It animates the header's own size changes when
            // its subtitle and description are shown or hidden.
            headerCard3.getLayoutTransition().enableTransitionType(4);

            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than to the activity's.
            adapter = new SeasonPagerAdapter(childFragmentManager, season);

            SeasonPagerAdapter seasonPagerAdapter = adapter;
            if (seasonPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            ViewPager viewPager = (ViewPager) findViewCached(R.id.fragment_season_viewpager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "fragment_season_viewpager");
            // Titles are given the pager before it receives the adapter. The TabLayout is set up
            // last, so it builds its tabs from the attached adapter.
            seasonPagerAdapter.setTitles(viewPager);

            ViewPager viewPager2 = (ViewPager) findViewCached(R.id.fragment_season_viewpager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fragment_season_viewpager");
            SeasonPagerAdapter seasonPagerAdapter2 = adapter;
            if (seasonPagerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            viewPager2.setAdapter(seasonPagerAdapter2);
            ((TabLayout) findViewCached(R.id.fragment_season_tab)).setupWithViewPager((ViewPager) findViewCached(R.id.fragment_season_viewpager));

            // A preselected group opens the challenges tab with that group selected
            if (getChallengeGroup() != null) {
                SeasonPagerAdapter seasonPagerAdapter3 = adapter;
                if (seasonPagerAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                // Index 1 is taken as the challenges page. If a different fragment sits there, the
                // group is not applied, but the pager still moves to page 1.
                Object fragment = seasonPagerAdapter3.getFragments().get(1);
                SeasonChallengesFragment seasonChallengesFragment = (SeasonChallengesFragment) (!(fragment instanceof SeasonChallengesFragment) ? null : fragment);
                if (seasonChallengesFragment != null) {
                    seasonChallengesFragment.setSelectedGroup(getChallengeGroup());
                }
                ViewPager viewPager4 = (ViewPager) findViewCached(R.id.fragment_season_viewpager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager4, "fragment_season_viewpager");
                viewPager4.setCurrentItem(1);
            }

            ((AppBarLayout) findViewCached(R.id.fragment_season_appbar)).addOnOffsetChangedListener(new AppBarStateListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
                    Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
                    Intrinsics.checkParameterIsNotNull(state, "state");
                    // Only the fully collapsed and fully expanded states change the image; any
                    // other state leaves it as it was.
                    switch (state) {
                        case COLLAPSED:
                            ((HeaderCard) SeasonFragment.this.findViewCached(R.id.fragment_season_header)).collapseImage();
                            break;
                        case EXPANDED:
                            ((HeaderCard) SeasonFragment.this.findViewCached(R.id.fragment_season_header)).expandImage();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    /**
     * Sets the fixed renewal text as the description. The subtitle shows the time left from the
     * current moment until the expiry date, formatted with the fragment's context.
     */
    private void updateExpiry(Date date) {
        HeaderCard headerCard = (HeaderCard) findViewCached(R.id.fragment_season_header);
        String string = getString(R.string.challenges_header_renewal_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.challenges_header_renewal_text)");
        headerCard.setDescription(string);
        ((HeaderCard) findViewCached(R.id.fragment_season_header)).setSubtitle(DateUtilsKt.getRemainingTimeUntilExpiry(new Date(), requireSafeContext(), date, false));
    }


    //region Cache
    private HashMap viewCache;


    /**
     * Before the view exists or after it is destroyed this returns null and caches nothing; an id
     * with no matching view is cached as null and looked up again next time.
     */
    @Override
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }


    @Override
    public void clearViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the references to destroyed views, so the next
        // onViewCreated finds views in the new hierarchy.
        clearViews();
    }
    //endregion

    public static final class SeasonFragmentCompanion {

        private SeasonFragmentCompanion() {
        }

        public /* synthetic */ SeasonFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Season is required and stored under "Season". The group is added under "ChallengeGroup"
         * only when non-null; otherwise getChallengeGroup reads it back as null.
         */
        public final SeasonFragment newInstance(Season season, ChallengeGroup challengeGroup) {
            Intrinsics.checkParameterIsNotNull(season, "season");
            Bundle bundle = new Bundle();
            bundle.putParcelable("Season", season);
            if (challengeGroup != null) {
                bundle.putParcelable("ChallengeGroup", challengeGroup);
            }
            SeasonFragment seasonFragment = new SeasonFragment();
            seasonFragment.setArguments(bundle);
            return seasonFragment;
        }

    }
}
