package com.norrarex.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivityMembersInjector;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.activityfeed.ui.feed.MyActivityFragmentInjector;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragmentMembersInjector;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragmentMembersInjector;
import com.norrarex.bottomnavigation.BottomNavFragmentMembersInjector;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector;
import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet;
import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheetInjector;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsInjector;
import com.norrarex.norrarex.AppMembersInjector;
import com.norrarex.norrarex.YoyoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

import javax.inject.Provider;

import dagger.MembersInjector;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MembersInjectorsTest {

    /** Each injector, made as dagger makes one from a provider per field, asks every provider once per injection. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachInjectorFillsItsTargetFromEveryProvider() throws Exception {
        Object[][] injectorsAndTargets = {
                {TransactionDetailActivityMembersInjector.class, new TransactionDetailActivity()},
                {MyActivityFragmentInjector.class, new MyActivityFragment()},
                {LoyaltyEmptyFragmentMembersInjector.class, new LoyaltyEmptyFragment()},
                {AddLoyaltyCardFragmentMembersInjector.class, new AddLoyaltyCardFragment()},
                {BottomNavFragmentMembersInjector.class, new BottomNavigationFragment()},
                {ShareVoucherBottomSheetInjector.class, new ShareVoucherBottomSheet()},
                {ShareVoucherActivityInjector.class, new ShareVoucherActivity()},
                {ShareVoucherFriendsInjector.class, new ShareVoucherFragment()},
                {AppMembersInjector.class, new YoyoApplication()},
        };
        for (Object[] injectorAndTarget : injectorsAndTargets) {
            Constructor<?> constructor = Arrays.stream(((Class<?>) injectorAndTarget[0]).getConstructors())
                    .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
            int[] asked = {0};
            Object[] providers = new Object[constructor.getParameterCount()];
            Arrays.fill(providers, (Provider<Object>) () -> {
                asked[0]++;
                return null;
            });
            ((MembersInjector<Object>) constructor.newInstance(providers)).injectMembers(injectorAndTarget[1]);
            assertTrue(providers.length > 0);
            assertEquals(injectorAndTarget[0].toString(), providers.length, asked[0]);
        }
    }
}
