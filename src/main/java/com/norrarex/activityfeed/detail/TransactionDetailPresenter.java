package com.norrarex.activityfeed.detail;

import com.norrarex.lib.io.api.TransactionApi;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;

import io.reactivex.c.f;
import io.reactivex.l;

import java.util.List;

import javax.inject.Inject;

import kotlin.e.b.k;

/**
 * Loads one detailed transaction and pushes it, or an error message, to the injected view.
 */
public final class TransactionDetailPresenter extends BasePresenter implements TransactionDetailContract.TransactionPresenter {
   private final l<Lifecycle.Event> lifecycle;
   private final TransactionDetailContract.TransactionDetailView detailView;
   private final TransactionApi transactionRequester;
   private final StringProvider messageBuilder;

   @Override
   public l<Lifecycle.Event> getLifecycle() {
      return this.lifecycle;
   }

   public TransactionDetailContract.TransactionDetailView getView() {
      return this.detailView;
   }

   /**
    * The view injected here is the one every success and error callback reports to.
    */
   @Inject
   public TransactionDetailPresenter(
      l<Lifecycle.Event> lifecycle,
      TransactionDetailContract.TransactionDetailView view,
      TransactionApi transactionRequester,
      StringProvider messageBuilder
   ) {
      super();
      k.b(lifecycle, "lifecycle");
      k.b(view, "view");
      k.b(transactionRequester, "transactionRequester");
      k.b(messageBuilder, "messageBuilder");
      this.lifecycle = lifecycle;
      this.detailView = view;
      this.transactionRequester = transactionRequester;
      this.messageBuilder = messageBuilder;
   }

   @Override
   public void loadTransaction(String transactionReference) {
      k.b(transactionReference, "transactionReference");
      // Each emitted transaction goes straight to the view with no mapping.
      f transactionConsumer = (f)(new f() {
         @Override
         public void accept(Object value) {
            onTransaction((DetailedTransaction) value);
         }

         public final void onTransaction(DetailedTransaction it) {
            TransactionDetailPresenter.this.getView().showTransaction(it);
         }
      });
      // Failures go to showError, not to the view's handleError default.
      f errorConsumer = (f)(new f() {
         @Override
         public void accept(Object value) {
            onError((Throwable) value);
         }

         public final void onError(Throwable it) {
            TransactionDetailPresenter presenter = TransactionDetailPresenter.this;
            k.a(it, "it");
            presenter.showError(it);
         }
      });
      // The subscription joins the list from getDisposables, next to the presenter's other
      // subscriptions.
      List<io.reactivex.b.b_2> disposables = this.getDisposables();
      // The cast to LoadingView cannot fail because TransactionDetailView extends LoadingView.
      io.reactivex.b.b_2 disposable = (io.reactivex.b.b_2)ObservableExtensionsKt.safeAsyncIoLoading(
            this.transactionRequester.getTransactionDetail(transactionReference), this.getLifecycle(), (LoadingView)this.getView()
         )
         .subscribe(transactionConsumer, errorConsumer);
      k.a(disposable, "it");
      disposables.add(disposable);
   }

   /**
    * Uses the throwable's own message, and falls back to the generic text only when getMessage
    * returns null. An empty message is shown as is.
    */
   private void showError(Throwable error) {
      TransactionDetailContract.TransactionDetailView view = this.getView();
      String message = error.getMessage();
      if (message == null) {
         message = this.messageBuilder.getSomethingWentWrongMessage();
      }

      view.showMessage(message);
   }
}
