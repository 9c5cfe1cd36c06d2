/*
 * Declares every screen change and dialog the app can request. These range from building an Intent
 * for a Destination or URL, to starting screens with their arguments, to showing update and error
 * dialogs. The nested NavigatorDefaults helpers cover calls that omit optional arguments. Each
 * helper nulls the masked parameters and then calls the matching interface method once.
 */
package com.norrarex.norrarex.app.navigation;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.offersheet.PaymentDismissListener;

import zendesk.support.Article;

public interface Navigator {
   /**
    * Returns an Intent without starting it, which leaves the launch to the caller; the navigateTo
    * methods return nothing.
    */
   Intent intentFor(Destination destination);

   Intent intentForUrl(String url);

   void navigateToBrowser(String url, String title);

   /**
    * season and group may be null; NavigatorDefaults clears them through its mask bits.
    */
   void navigateToChallengesActivity(int id, Season season, ChallengeGroup group, String source);

   void navigateToConfirmDetails(String token, String loyaltyCard, String loyaltyPin);

   void navigateToHome();

   void navigateToLink(String link, String source);

   void navigateToLogin();

   void navigateToMenu(Outlet outlet, MenuType menuType);

   void navigateToOnboarding();

   void navigateToOrderDetails(long orderId, boolean completed, boolean fromPush, boolean fromDeepLink);

   void navigateToOrdering(OrderingPartner partner, long outletId, String source);

   void navigateToPaymentCard(PaymentCard card, boolean isDefault, boolean editable, boolean removable);

   void navigateToPhoneVerification(String phoneNumber);

   void navigateToRetailerSpace(Outlet outlet, RetailerSpace retailerSpace);

   void navigateToRewards();

   void navigateToSettings();

   void navigateToSignIn();

   /**
    * All four arguments may be null; NavigatorDefaults.navigateToSignUpComplete fills any omitted
    * one with null.
    */
   void navigateToSignUpComplete(Boolean first, Boolean second, Boolean third, String extra);

   void navigateToSupport(String topic);

   void openTicketList();

   void navigateToVoucher(Voucher voucher);

   void navigateToVouchers();

   void navigateToWallet();

   void navigateToWebPage(String url);

   /**
    * Takes an OrderEntryPoint rather than the free-form source string that navigateToLink and
    * navigateToOrdering take.
    */
   void navigateWithSource(String link, OrderEntryPoint entryPoint);

   void showAppUpdateDialog(AppUpdateError error, FragmentManager fragmentManager);

   void showAppUpdateError(AppUpdateError error);

   void showArticle(Article article);

   void showError(FragmentManager fragmentManager, PaymentDismissListener listener, Throwable error);

   // Applies Kotlin default arguments before delegating to the Navigator.
   public static final class NavigatorDefaults {
      /**
       * Bit 2 nulls season and bit 4 nulls group; id and source are always passed through. For
       * example, mask 6 clears both, and mask 0 forwards every argument as given. A non-null
       * handler throws before any call is made.
       */
      public static void navigateToChallengesActivity(Navigator navigator, int id, Season season, ChallengeGroup group, String source, int mask, Object handler) {
         if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToChallengesActivity");
         } else {
            if((mask & 2) != 0) {
               season = (Season)null;
            }

            if((mask & 4) != 0) {
               group = (ChallengeGroup)null;
            }

            navigator.navigateToChallengesActivity(id, season, group, source);
         }
      }

      /**
       * Bit 2 clears loyaltyCard and bit 4 clears loyaltyPin, while token is always passed as
       * given. A non-null handler always throws.
       */
      public static void navigateToConfirmDetails(Navigator navigator, String token, String loyaltyCard, String loyaltyPin, int mask, Object handler) {
         if(handler == null) {
            if((mask & 2) != 0) {
               loyaltyCard = (String)null;
            }

            if((mask & 4) != 0) {
               loyaltyPin = (String)null;
            }

            navigator.navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
         } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToConfirmDetails");
         }
      }

      /**
       * Only bit 1 is checked: when it is set, phoneNumber becomes null, so mask 1 calls
       * navigateToPhoneVerification(null) whatever was passed. Other bits are ignored.
       */
      public static void navigateToPhoneVerification(Navigator navigator, String phoneNumber, int mask, Object handler) {
         if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToPhoneVerification");
         } else {
            if((mask & 1) != 0) {
               phoneNumber = (String)null;
            }

            navigator.navigateToPhoneVerification(phoneNumber);
         }
      }

      /**
       * Bits 1, 2, 4 and 8 each null one parameter, in order: first, second, third, extra. Mask 15
       * forwards four nulls, while mask 5 nulls first and third but keeps second and extra. A
       * non-null handler throws instead.
       */
      public static void navigateToSignUpComplete(Navigator navigator, Boolean first, Boolean second, Boolean third, String extra, int mask, Object handler) {
         if(handler == null) {
            if((mask & 1) != 0) {
               first = (Boolean)null;
            }

            if((mask & 2) != 0) {
               second = (Boolean)null;
            }

            if((mask & 4) != 0) {
               third = (Boolean)null;
            }

            if((mask & 8) != 0) {
               extra = (String)null;
            }

            navigator.navigateToSignUpComplete(first, second, third, extra);
         } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToSignUpComplete");
         }
      }
   }
}
