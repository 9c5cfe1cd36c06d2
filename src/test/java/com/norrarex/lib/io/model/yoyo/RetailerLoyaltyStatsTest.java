/*
 * Writes stats whose first two constructor arguments are null to a Parcel and checks that CREATOR
 * rebuilds an equal object.
 */
package com.norrarex.lib.io.model.yoyo;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetailerLoyaltyStatsTest {

    @Test
    public void statsWithoutASpaceOrPointsComeBackFromAParcelAsTheyWent() {
        RetailerLoyaltyStats stats = new RetailerLoyaltyStats(null, null, 2, 3);
        Parcel parcel = Parcel.obtain();
        stats.writeToParcel(parcel, 0);
        // Without rewinding, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0);

        assertEquals(stats, RetailerLoyaltyStats.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
