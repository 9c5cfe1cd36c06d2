/*
 * Binds one season reward into a RewardRowView. It sets the title, clears the background image,
 * picks a subtitle from the claimed data, then chooses between a claim action and a tick icon. The
 * claim action appears only when the reward has claimed data that is not redeemed and whose id
 * matches a voucher in the LocalDataCache vouchers subject. Every other case ends with the tick.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.LocalDataCache;

import java.util.Date;
import java.util.List;

public final class RewardPresenter implements RewardView {
   private final RewardRowView view;

   // Whether a cached voucher has the given id
   private final boolean hasMatchingVoucher(Integer voucherId) {
      // Reads the subject's current value once. A null value or an empty list means no match.
      List<Voucher> vouchers = LocalDataCache.INSTANCE.getVouchersSubject().getValue();
      boolean found = true;
      Voucher match = null;
      if (vouchers != null) {
         for (Voucher voucher : vouchers) {
            long id = voucher.getId();
            // Ids are compared as numbers, a long against the int value. A null id never matches.
            if (voucherId != null && id == voucherId.intValue()) {
               match = voucher;
               break;
            }
         }
      }

      return match == null ? false : found;
   }

   @Override
   public void bindProgress(int startPoints, int progress, int endPoints) {
      RewardView.Defaults.bindProgress(this, startPoints, progress, endPoints);
   }

   @Override
   public void bindReward(SeasonReward seasonReward, int progress) {
      RewardView.Defaults.bindReward(this, seasonReward, progress);
      this.view.showTitle(seasonReward.getName());
      this.view.clearBackgroundImage();
      ClaimedReward data = seasonReward.getData();
      if (data != null) {
         // Expiry takes precedence over the used and in-wallet subtitles. With no claimed data,
         // none of the three is shown.
         if (data.getExpiresAt() != null) {
            RewardRowView rowView = this.view;
            Date expiresAt = data.getExpiresAt();
            rowView.showExpiry(expiresAt);
         } else if (data.getRedeemedAt() != null) {
            this.view.showUsedSubtitle();
         } else {
            this.view.showInWalletSubtitle();
         }
      }

      data = seasonReward.getData();
      if ((data != null ? data.getRedeemedAt() : null) == null) {
         data = seasonReward.getData();
         if (this.hasMatchingVoucher(data != null ? Integer.valueOf(data.getId()) : null)) {
            data = seasonReward.getData();
            if (data != null) {
               int rewardId = data.getId();
               this.view.showClaimAction(rewardId);
            }

            return;
         }
      }

      this.view.showTickIcon();
   }

   @Override
   public void reset() {
      RewardView.Defaults.reset(this);
   }

   public RewardPresenter(RewardRowView viewHolderView) {
      this.view = viewHolderView;
   }
}
