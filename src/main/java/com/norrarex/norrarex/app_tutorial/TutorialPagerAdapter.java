/*
 * Supplies tutorial pages to a ViewPager from a replaceable list of TutorialScreen entries, each
 * holding its page fragment. The fragment sets the list through setScreens, which notifies the
 * pager, and the nested provider builds the four page sets, each a fresh list of new fragments.
 */
package com.norrarex.norrarex.app_tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
  /**
   * Starts empty, so getCount is 0 until setScreens is called.
   */
  private List<TutorialScreen> screens;
  public static final TutorialPagerAdapter.TutorialScreensProvider Companion = new TutorialPagerAdapter.TutorialScreensProvider((DefaultConstructorMarker) null);

  /**
   * Replaces the list and calls notifyDataSetChanged so that an attached pager rebuilds its page
   * count.
   */
  public final void setScreens(List<TutorialScreen> value) {
    Intrinsics.checkParameterIsNotNull(value, "value");

    this.screens = value;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.screens.size();
  }

  /**
   * Returns the fragment the screen already holds instead of building one, so it is the same
   * instance the page change listener animates.
   */
  @Override
  public Fragment getItem(int position) {
    return this.screens.get(position).getFragment();
  }

  public TutorialPagerAdapter(FragmentManager fm) {
    super(fm, 1);
    Intrinsics.checkParameterIsNotNull(fm, "fm");
    this.screens = CollectionsKt.emptyList();
  }

  /**
   * Each method builds a new list with new fragments on every call; in every list only the last
   * screen is single-action, which is where the Finish button appears.
   */
  public static final class TutorialScreensProvider {
    private TutorialScreensProvider() {
    }

    /**
     * Three screens; standardScreens and retailerScreens have four, and compactScreens has three.
     */
    public final List<TutorialScreen> defaultScreens() {
      return CollectionsKt.listOf(new TutorialScreen(false, TutorialFragment.Companion.newFragmentFirst()), new TutorialScreen(false, TutorialFragment.Companion.newFragmentSecond()), new TutorialScreen(true, TutorialFragment.Companion.newFragmentThird()));
    }

    public final List<TutorialScreen> standardScreens() {
      return CollectionsKt.listOf(new TutorialScreen(false, TutorialFragment.Companion.newFragmentFourth()), new TutorialScreen(false, TutorialFragment.Companion.newFragmentFifth()), new TutorialScreen(false, TutorialFragment.Companion.newFragmentSixth()), new TutorialScreen(true, TutorialFragment.Companion.newFragmentSeventh()));
    }

    /**
     * The retailer name goes to the first page, and the listener goes to the last, single-action
     * page.
     */
    public final List<TutorialScreen> retailerScreens(String retailerName, TutorialFragmentListener tutorialListener) {
      Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
      Intrinsics.checkParameterIsNotNull(tutorialListener, "tutorialListener");

      return CollectionsKt.listOf(new TutorialScreen(false, TutorialFragment.Companion.newFragmentForRetailer(retailerName)), new TutorialScreen(false, TutorialFragment.Companion.newFragmentEighth()), new TutorialScreen(false, TutorialFragment.Companion.newFragmentNinth()), new TutorialScreen(true, TutorialFragment.Companion.newFragmentWithListener(tutorialListener)));
    }

    public final List<TutorialScreen> compactScreens() {
      return CollectionsKt.listOf(new TutorialScreen(false, TutorialFragment.Companion.newFragmentTenth()), new TutorialScreen(false, TutorialFragment.Companion.newFragmentEleventh()), new TutorialScreen(true, TutorialFragment.Companion.newFragmentTwelfth()));
    }

    public TutorialScreensProvider(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
