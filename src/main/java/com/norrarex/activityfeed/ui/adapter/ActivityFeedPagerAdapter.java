/*
 * Drives a pager with three tabs: activity content, transactions and messages. setup loads the
 * three localized titles, attaches this adapter to the ViewPager and links the TabLayout. The page
 * count and tab labels come from the title list, while getItem builds a new fragment for whichever
 * position it is asked for.
 */
package com.norrarex.activityfeed.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;
import com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment;
import com.norrarex.activityfeed.ui.feed.TransactionsFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActivityFeedPagerAdapter extends FragmentStatePagerAdapter {
   private List titles;

   public ActivityFeedPagerAdapter(FragmentManager fm) {
      super(fm);
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fm, "fm");
      // Starts with no titles, so the page count from getCount is 0 until setup runs.
      this.titles = CollectionsKt.emptyList();
   }

   @Override
   public Fragment getItem(int position) {
      Fragment fragment;
      switch(position) {
         case 0:
            fragment = new ActivityContentFragment();
            break;
         case 1:
            fragment = new TransactionsFragment();
            break;
         case 2:
            fragment = new ActivityMessagesFragment();
            break;
         // Any position past 2 falls back to a content fragment. With three titles, the pager
         // never asks for one.
         default:
            fragment = new ActivityContentFragment();
      }

      return fragment;
   }

   @Override
   public int getCount() {
      return this.titles.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      CharSequence title;
      // Positions 0 to 2 index the title list, so their order must match the fragment switch in getItem.
      switch(position) {
         case 0:
         case 1:
         case 2:
            title = (CharSequence)this.titles.get(position);
            break;
         default:
            title = super.getPageTitle(position);
      }

      return title;
   }

   public void setup(ViewPager viewPager, TabLayout tabLayout) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabLayout, "tabLayout");
      // The titles are loaded before the adapter is attached, so getCount already returns 3 when
      // the ViewPager first queries it.
      this.titles = CollectionsKt.listOf(new String[]{viewPager.getContext().getString(R.string.activity_content_fragment_title), viewPager.getContext().getString(R.string.activity_transactions_fragment_title), viewPager.getContext().getString(R.string.activity_messages_fragment_title)});
      // A limit of 2 keeps up to two pages alive on each side of the current one, so with three
      // tabs every fragment stays created.
      viewPager.setOffscreenPageLimit(2);
      viewPager.setAdapter((androidx.viewpager.widget.PagerAdapter)this);
      // Tabs are built from the adapter's page titles, so this call must come after setAdapter.
      tabLayout.setupWithViewPager(viewPager);
   }
}
