/*
 * Declares the presenter and view interfaces for the competition screen. The presenter takes entry
 * selections and requests to open an entry or load vouchers and stamp cards. The view opens or
 * shows entries and, through ErrorView and LoadingView, also reports errors and loading.
 */
package com.norrarex.norrarex.competition;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitionContract {

   public interface Presenter extends MvpPresenter<CompetitionContract.View> {

      void selectEntry(CompetitionEntry entry);

      void openEntry(int id);

      void loadVouchers();

      void loadStampCards();
   }

   public interface View extends Lifecycle, ErrorView, LoadingView {

      void openCompetitionEntry(CompetitionEntry entry);

      void showEntry(OpenEntry entry);

      /**
       * Static helper that takes the view as an explicit first argument so callers can reuse
       * ErrorView's shared handling.
       */
      public final class DefaultImpls {

         public static void displayErrorMessage(CompetitionContract.View view, Throwable error) {
            // A null error throws before ErrorView.ErrorDefaults.handleError is reached.
            Intrinsics.checkParameterIsNotNull(error, "error");
            ErrorView.ErrorDefaults.handleError((ErrorView)view, error);
         }
      }
   }
}
