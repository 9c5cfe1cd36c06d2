/*
 * Defines the transaction detail screen contract: a view that also handles lifecycle, errors and
 * loading and can show one detailed transaction, and a presenter for that view that loads a
 * transaction by its reference.
 */
package com.norrarex.activityfeed.detail;

import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface TransactionDetailContract {
   public interface TransactionDetailView extends Lifecycle, ErrorView, LoadingView {
      void showTransaction(DetailedTransaction transaction);

      public static final class TransactionDetailViewDefaults {
         /**
          * Throws on a null error before handing it to the shared error handler.
          */
         public static void handleError(TransactionDetailView view, Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            ErrorView.ErrorDefaults.handleError(view, error);
         }
      }
   }

   public interface TransactionPresenter extends MvpPresenter<TransactionDetailView> {
      void loadTransaction(String transactionReference);
   }
}
