/*
 * Drives the competition screen with RxJava. Selected entries pass through a PublishSubject, lose
 * consecutive duplicates by id, and reach the view's openCompetitionEntry. openEntry, loadVouchers
 * and loadStampCards each start a data-source request through safeAsyncIo with the lifecycle
 * stream, send successes to a consumer and errors to the view's showError, and store the
 * subscription in BasePresenter's disposable list. A successful openEntry shows the entry and then
 * calls syncOnIo on the activity feed.
 */
package com.norrarex.norrarex.competition;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;
import com.norrarex.norrarex.feed.FeedDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.LocationStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CompetitionPresenter extends BasePresenter implements CompetitionContract.Presenter {

   /**
    * Hot subject with no replay: only entries pushed after the constructor's subscription reach
    * the view.
    */
   private final PublishSubject<CompetitionEntry> entrySubject;
   private final Observable<Lifecycle.Event> lifecycle;
   private final CompetitionContract.View view;
   private final FeedDataSource interactor;
   private final ActivityFeedRepository activityInteractor;
   private final LocationStatus networkService;


   public Observable<Lifecycle.Event> getLifecycle() {
      return this.lifecycle;
   }

   public CompetitionContract.View getView() {
      return this.view;
   }

   @Inject
   public CompetitionPresenter(Observable<Lifecycle.Event> lifecycle, CompetitionContract.View view, FeedDataSource interactor, ActivityFeedRepository activityInteractor, LocationStatus networkService) {
      super();
      Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(interactor, "interactor");
      Intrinsics.checkParameterIsNotNull(activityInteractor, "activityInteractor");
      Intrinsics.checkParameterIsNotNull(networkService, "networkService");
      this.lifecycle = lifecycle;
      this.view = view;
      this.interactor = interactor;
      this.activityInteractor = activityInteractor;
      this.networkService = networkService;
      // The subject must exist before the subscription below is built from it, so this order
      // cannot be swapped.
      PublishSubject<CompetitionEntry> subject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<CompetitionEntry>()");
      this.entrySubject = subject;
      // Entries with the same id as the previous one are ignored
      Observable<CompetitionEntry> distinctEntries = this.entrySubject.distinctUntilChanged(SameEntryPredicate.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(distinctEntries, "animationController\n    \u2026t -> last.id == next.id }");
      Observable boundEntries = ObservableExtensionsKt.unsubscribeOnDestroy(distinctEntries, this.getLifecycle());
      Function1 entryOpenedConsumer = new OpenCompetitionEntryRef(this.getView());
      // Only an onNext consumer is given, so an error on this stream has no handler here and goes
      // to RxJava's global error handler.
      Disposable disposable = boundEntries.subscribe((Consumer)(new FunctionConsumer(entryOpenedConsumer)));
      List<Disposable> disposables = this.getDisposables();
      Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
      // Kept in BasePresenter's list; releasing it is left to BasePresenter.
      disposables.add(disposable);
   }

   @Override
   public void selectEntry(CompetitionEntry entry) {
      Intrinsics.checkParameterIsNotNull(entry, "entry");
      // Selecting ids 5, 5, 7, 5 in a row opens the view for 5, 7 and 5, because only a repeat of
      // the directly preceding id is dropped.
      this.entrySubject.onNext(entry);
   }

   /**
    * Success callback of openEntry, reached through EntryOpenedRef. It shows the entry first, then
    * calls syncOnIo on the activity feed observable; the value syncOnIo returns is not kept.
    */
   public void entryOpened(OpenEntry entry) {
      this.getView().showEntry(entry);
      ObservableExtensionsKt.syncOnIo(this.activityInteractor.observeActivityFeed());
   }

   @Override
   public void openEntry(int id) {
      Observable openEntries = ObservableExtensionsKt.safeAsyncIo(this.interactor.getOpenEntry(id), this.getLifecycle());
      // Binds this presenter as receiver so each emitted OpenEntry is routed to entryOpened;
      // unlike the other references, it does no null check on the entry.
      final class EntryOpenedRef extends FunctionReference implements Function1 {

         @Override
         public Object invoke(Object o) {
            this.entryOpened((OpenEntry)o);
            return Unit.INSTANCE;
         }

         public final void entryOpened(OpenEntry entry) {
            ((CompetitionPresenter)this.receiver).entryOpened(entry);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(CompetitionPresenter.class);
         }

         @Override
         public final String getName() {
            return "entryOpened";
         }

         @Override
         public final String getSignature() {
            return "entryOpened(Lcom/norrarex/lib/io/model/yoyo/OpenEntry;)V";
         }

         EntryOpenedRef(CompetitionPresenter presenter) {
            super(1, presenter);
         }
      }

      Function1 onEntryOpened = new EntryOpenedRef(this);
      Consumer entryConsumer = (Consumer)(new FunctionConsumer(onEntryOpened));
      Function1 onError = new EntryErrorRef(this.getView());
      // Every call adds a new subscription, so repeated openEntry calls run in parallel and each
      // one stays in the disposable list.
      Disposable disposable = openEntries.subscribe(entryConsumer, (Consumer)(new FunctionConsumer(onError)));
      List<Disposable> disposables = this.getDisposables();
      Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
      disposables.add(disposable);
   }

   @Override
   public void loadVouchers() {
      // Both loads pass the same source tag to the data source.
      Observable vouchers = ObservableExtensionsKt.safeAsyncIo(this.interactor.getVouchers("competition_activity"), this.getLifecycle());
      // VouchersConsumer ignores the list, so a successful load has no visible effect from here;
      // only failures reach the view.
      Consumer vouchersConsumer = (Consumer)VouchersConsumer.INSTANCE;
      Function1 onError = new VoucherErrorRef(this.getView());
      Disposable disposable = vouchers.subscribe(vouchersConsumer, (Consumer)(new FunctionConsumer(onError)));
      List<Disposable> disposables = this.getDisposables();
      Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
      disposables.add(disposable);
   }

   @Override
   public void loadStampCards() {
      Observable stampCards = ObservableExtensionsKt.safeAsyncIo(this.interactor.getStampCards("competition_activity"), this.getLifecycle());
      Consumer stampCardsConsumer = (Consumer)StampCardsConsumer.INSTANCE;
      // Stamp-card failures go to the view through ActivityErrorRef, in the same way as voucher
      // failures.
      Function1 onError = new ActivityErrorRef(this.getView());
      Disposable disposable = stampCards.subscribe(stampCardsConsumer, (Consumer)(new FunctionConsumer(onError)));
      List<Disposable> disposables = this.getDisposables();
      Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
      disposables.add(disposable);
   }
}
