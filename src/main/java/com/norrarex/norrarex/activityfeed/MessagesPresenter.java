/*
 * Presenter for the messages screen. It subscribes to the repository's activity feed filtered to
 * messages, passing each emitted pair to the view and any error to the view's showError. The
 * stream goes through safeAsyncIoLoading with the lifecycle observable and the view as a
 * LoadingView. The resulting subscription is kept in BasePresenter's disposables. refresh only
 * runs the unfiltered feed through syncOnIo and never touches the view.
 */
package com.norrarex.norrarex.activityfeed;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.activityfeed2.ActivityFeedFilter;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;
import com.norrarex.norrarex.activityfeed.CompetitionContract.CompetitionPresenter;
import com.norrarex.norrarex.activityfeed.CompetitionContract.CompetitionView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class MessagesPresenter extends BasePresenter implements CompetitionPresenter {
    private final Observable<Lifecycle.Event> lifecycle;
    private final CompetitionView view;
    private final ActivityFeedRepository interactor;

    /**
     * Static bridge that the local function class calls to reach the private receiveActivityItems.
     */
    public static final void access$receiveActivityItems(MessagesPresenter presenter, Pair items) {
        presenter.receiveActivityItems(items);
    }

    @Inject
    public MessagesPresenter(Observable<Lifecycle.Event> lifecycle,
                             CompetitionView view,
                             ActivityFeedRepository interactor) {
        super();
        // All three dependencies are rejected if null before any of them is stored.
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");

        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public CompetitionView getView() {
        return this.view;
    }

    @Override
    public void loadMessages() {
        // Function reference to receiveActivityItems, passed to the success consumer
        final class ReceiveActivityItemsFunction extends FunctionReference implements Function1 {
            ReceiveActivityItemsFunction(MessagesPresenter presenter) {
                super(1, presenter);
            }

            /**
             * These three overrides only describe the reference for Kotlin reflection; invoke does
             * not read them.
             */
            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(MessagesPresenter.class);
            }

            @Override
            public final String getName() {
                return "receiveActivityItems";
            }

            @Override
            public final String getSignature() {
                return "receiveActivityItems(Lkotlin/Pair;)V";
            }

            public final void receiveItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                MessagesPresenter.access$receiveActivityItems((MessagesPresenter) this.receiver, p1);
            }

            @Override
            public Object invoke(Object obj) {
                receiveItems((Pair) obj);
                return Unit.INSTANCE;
            }
        }
        // Success runs through ReceiveActivityItemsFunction into receiveActivityItems, errors
        // through ErrorMessageFunction, each wrapped in a MessagesConsumer. Each call makes a new
        // subscription, so calling loadMessages twice leaves two active until they are disposed.
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.interactor.observeFilteredActivityFeed(ActivityFeedFilter.MESSAGES_ONLY), getLifecycle(), (LoadingView) getView())
                .subscribe((Consumer) new MessagesConsumer(new ReceiveActivityItemsFunction(this)), (Consumer) new MessagesConsumer(new ErrorMessageFunction(getView())));
        getDisposables().add(it);
    }

    @Override
    public void refresh() {
        // Nothing here reaches the view, and any value syncOnIo returns is ignored.
        ObservableExtensionsKt.syncOnIo(this.interactor.observeActivityFeed());
    }

   private void receiveActivityItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> items) {
        // Passes the whole pair on unchanged, both the activities and the competition entries.
        getView().showActivityItems(items);
    }

}
