/*
 * Loads one detailed transaction and sends the outcome back to the view. loadTransaction asks the
 * transaction API for the detail and wraps that request with safeAsyncIoLoading, passing the
 * lifecycle stream and the view as the loading view. It then subscribes: success shows the
 * transaction, and failure shows a message. The subscription is kept in the disposables list that
 * BasePresenter provides.
 */
package com.norrarex.activityfeed.detail;

import com.norrarex.lib.io.api.TransactionApi;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailPresenter extends BasePresenter implements TransactionDetailContract.TransactionPresenter {
   private final Observable<Lifecycle.Event> lifecycle;
   private final TransactionDetailContract.TransactionDetailView detailView;
   private final TransactionApi transactionRequester;
   private final StringProvider messageBuilder;

   public Observable<Lifecycle.Event> getLifecycle() {
      return this.lifecycle;
   }

   public TransactionDetailContract.TransactionDetailView getView() {
      return this.detailView;
   }

   /**
    * Every dependency is checked for null here, so a missing injection throws at construction
    * rather than at the first load.
    */
   @Inject
   public TransactionDetailPresenter(
      Observable<Lifecycle.Event> lifecycle,
      TransactionDetailContract.TransactionDetailView view,
      TransactionApi transactionRequester,
      StringProvider messageBuilder
   ) {
      super();
      Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(transactionRequester, "transactionRequester");
      Intrinsics.checkParameterIsNotNull(messageBuilder, "messageBuilder");
      this.lifecycle = lifecycle;
      this.detailView = view;
      this.transactionRequester = transactionRequester;
      this.messageBuilder = messageBuilder;
   }

   @Override
   public void loadTransaction(String transactionReference) {
      Intrinsics.checkParameterIsNotNull(transactionReference, "transactionReference");
      // Casts each emitted value to DetailedTransaction and passes it to the view.
      Consumer transactionConsumer = (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            onTransaction((DetailedTransaction) value);
         }

         public final void onTransaction(DetailedTransaction it) {
            TransactionDetailPresenter.this.getView().showTransaction(it);
         }
      });
      // Errors go to showError rather than to the view's handleError, so the view only ever
      // receives a message string.
      Consumer errorConsumer = (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            onError((Throwable) value);
         }

         public final void onError(Throwable it) {
            TransactionDetailPresenter presenter = TransactionDetailPresenter.this;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            presenter.showError(it);
         }
      });
      // Stores the subscription in the list from getDisposables, so it is held with the
      // presenter's other subscriptions.
      List<io.reactivex.disposables.Disposable> disposables = this.getDisposables();
      io.reactivex.disposables.Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(
            this.transactionRequester.getTransactionDetail(transactionReference), this.getLifecycle(), (LoadingView)this.getView()
         )
         .subscribe(transactionConsumer, errorConsumer);
      Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
      disposables.add(disposable);
   }

   /**
    * Uses the throwable's own message when it has one. A null message, such as from an exception
    * built without one, falls back to the provider's generic text.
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
