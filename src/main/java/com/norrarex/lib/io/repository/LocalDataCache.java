/*
 * Keeps a process-wide set of RxJava subjects, one per kind of locally stored data, and fills them
 * so callers can read the latest cached value. bindDisposables is the entry point that fills them.
 * It first stores the caller's disposable list. It then starts one background read per data kind,
 * from Room DAOs or from Observable sources. Each read does its work on the io scheduler and
 * delivers results on a new thread, and each non-null Disposable is added to that list. A few
 * subjects are instead filled synchronously from the session store or the SQLite module order
 * table. The Room database and every subject are created lazily on first access and shared by all
 * callers through INSTANCE.
 */
package com.norrarex.lib.io.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.ModuleOrderTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.database.roomDatabase.AnnouncementDao;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.ArticleDao;
import com.norrarex.lib.io.database.roomDatabase.BalanceDao;
import com.norrarex.lib.io.database.roomDatabase.CategoryDao;
import com.norrarex.lib.io.database.roomDatabase.DiscountDao;
import com.norrarex.lib.io.database.roomDatabase.MembershipDao;
import com.norrarex.lib.io.database.roomDatabase.RetailerGroupDao;
import com.norrarex.lib.io.database.roomDatabase.StampCardDao;
import com.norrarex.lib.io.database.roomDatabase.TagDao;
import com.norrarex.lib.io.database.roomDatabase.TermDao;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Transaction;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton: all state is held in static fields, so every user of INSTANCE sees the same subjects,
 * the same user subject and the same disposable list.
 */
public final class LocalDataCache {

    public static final LocalDataCache INSTANCE = new LocalDataCache();

    /**
     * Built once, on the first getRoomDatabase call, by ApplicationDatabaseFactory. Every
     * DAO-backed observe method reads through it and treats a null result as nothing to load.
     */
    private static final Lazy roomDatabaseLazy = LazyKt.lazy(ApplicationDatabaseFactory.INSTANCE);

    /**
     * Each Lazy below builds its value once, on the first call of its getter. The getter casts
     * that value to BehaviorSubject, or to PublishSubject for the orders status, so the supplier
     * must produce that type or the getter throws ClassCastException.
     */
    private static final Lazy balancesSubjectLazy = LazyKt.lazy(BalanceListFallback.INSTANCE);
    private static final Lazy vouchersSubjectLazy = LazyKt.lazy(VoucherListFallback.INSTANCE);
    private static final Lazy cardsSubjectLazy = LazyKt.lazy(PaymentSourceFallback.INSTANCE);
    private static final Lazy cardsLoadedSubjectLazy = LazyKt.lazy(BooleanFallback.INSTANCE);
    /**
     * Not lazy and not final, because setUserSubject can swap it; getUserSingle and refreshUser
     * always use whichever subject is current when they run.
     */
    private static BehaviorSubject<User> userSubject = BehaviorSubject.create();
    private static final Lazy stampsSubjectLazy = LazyKt.lazy(StampCardSubjectSupplier.INSTANCE);
    private static final Lazy transactionsSubjectLazy = LazyKt.lazy(TransactionSubjectSupplier.INSTANCE);
    private static final Lazy announcementsSubjectLazy = LazyKt.lazy(AnnouncementListFallback.INSTANCE);
    private static final Lazy discountsSubjectLazy = LazyKt.lazy(DiscountListFallback.INSTANCE);
    private static final Lazy activitiesSubjectLazy = LazyKt.lazy(ActivitySubjectSupplier.INSTANCE);
    private static final Lazy competitionsSubjectLazy = LazyKt.lazy(CompetitionEntryListFallback.INSTANCE);
    private static final Lazy retailerSpaceSubjectLazy = LazyKt.lazy(RetailerSpaceListFallback.INSTANCE);
    private static final Lazy iapSubjectLazy = LazyKt.lazy(InAppPurchaseListFallback.INSTANCE);
    private static final Lazy pointsSubjectLazy = LazyKt.lazy(PointsListFallback.INSTANCE);
    private static final Lazy referredCampaignsSubjectLazy = LazyKt.lazy(ReferredCampaignListFallback.INSTANCE);
    private static final Lazy allRetailerSpaceSubjectLazy = LazyKt.lazy(RetailerSpaceSubjectSupplier.INSTANCE);
    private static final Lazy corporateRetailerGroupsSubjectLazy = LazyKt.lazy(RetailerGroupListFallback.INSTANCE);
    private static final Lazy universityRetailerGroupsSubjectLazy = LazyKt.lazy(RetailerGroupListFallbackCopy.INSTANCE);
    private static final Lazy retailerLoyaltyListSubjectLazy = LazyKt.lazy(RetailerLoyaltyStatsPayloadListFallback.INSTANCE);
    private static final Lazy popularArticleListSubjectLazy = LazyKt.lazy(ArticleListFallback.INSTANCE);
    private static final Lazy categoryListSubjectLazy = LazyKt.lazy(CategoryListFallback.INSTANCE);
    private static final Lazy tagListSubjectLazy = LazyKt.lazy(TagSubjectSupplier.INSTANCE);
    private static final Lazy menuSubjectLazy = LazyKt.lazy(MenuListFallback.INSTANCE);
    private static final Lazy ordersStatusSubjectLazy = LazyKt.lazy(StringFallback.INSTANCE);
    private static final Lazy moduleOrderSubjectLazy = LazyKt.lazy(ModuleOrderTypeListFallback.INSTANCE);
    private static final Lazy lastSeenVoucherSubjectLazy = LazyKt.lazy(LongFallback.INSTANCE);
    private static final Lazy phoneHashSubjectLazy = LazyKt.lazy(StringListFallback.INSTANCE);
    private static final Lazy membershipsSubjectLazy = LazyKt.lazy(MembershipListFallback.INSTANCE);
    private static final Lazy seasonsSubjectLazy = LazyKt.lazy(SeasonListFallback.INSTANCE);
    private static final Lazy contentFlagSubjectLazy = LazyKt.lazy(ContentFlagListFallback.INSTANCE);
    private static final Lazy termsSubjectLazy = LazyKt.lazy(TermSubjectSupplier.INSTANCE);
    /**
     * Holds a plain Observable of one Balance rather than a subject, and getTopBalanceSubject
     * casts it to Observable accordingly.
     */
    private static final Lazy topBalanceObservableLazy = LazyKt.lazy(BalanceSubjectSupplier.INSTANCE);
    /**
     * The list passed to the most recent bindDisposables call. While it is null, every observe
     * method still subscribes but keeps no reference to its Disposable. Each bind replaces it, and
     * the earlier list is not merged in.
     */
    private static List<Disposable> presenterDisposables;

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private LocalDataCache() {
    }

    // Entry point for callers outside this class to reach the private retailer group lookup
    public static final List access$loadRetailerGroups(LocalDataCache cache, String type) {
        return cache.loadRetailerGroups(type);
    }

    // Entry point for callers outside this class to reach the private announcement sorting
    public static final List access$groupAnnouncementsByPriority(LocalDataCache cache, List announcements) {
        return cache.groupAnnouncementsByPriority(announcements);
    }

    /**
     * Falls back to 1 when the session holds no payment data, so the PaymentSource built in
     * refreshPaymentSource gets a limit even before any payments are stored.
     */
    private int getMaxCardsNumber(Context context) {
        DataPaymentSources paymentsSources = SessionStore.factory.get(context).getPayments();
        if (paymentsSources != null) {
            return paymentsSources.getMaxCardsNumber();
        }
        return 1;
    }

    /**
     * A new empty ArrayList stands in for a missing payment object or a null card list, so
     * refreshPaymentSource never passes a null card list from here.
     */
    private List<PaymentCard> getPaymentCards(Context context) {
        List<PaymentCard> cards;
        DataPaymentSources paymentsSources = SessionStore.factory.get(context).getPayments();
        // cards is assigned inside the condition, so getCards is only called once the payment
        // object is known to be non-null.
        if (paymentsSources == null || (cards = paymentsSources.getCards()) == null) {
            cards = new ArrayList<>();
        }
        return cards;
    }

    /**
     * Reads the session's cards-loaded flag; refreshPaymentsEnabled pushes this value into
     * cardsLoadedSubject.
     */
    private boolean isPaymentsEnabled(Context context) {
        return SessionStore.factory.get(context).getCardsLoaded();
    }

    /**
     * May return null; refreshUser checks for that before emitting.
     */
    private User getCurrentUser(Context context) {
        return SessionStore.factory.get(context).getUser();
    }

    public final BehaviorSubject<User> getUserSubject() {
        return userSubject;
    }

    /**
     * Subscribers already attached to the old subject stay on it and receive nothing afterwards,
     * because refreshUser emits only to the current subject.
     */
    public final void setUserSubject(BehaviorSubject<User> subject) {
        userSubject = subject;
    }

    /**
     * firstOrError takes the subject's current value if it holds one, and otherwise waits for the
     * first emission. If the subject completes with no value, the Single fails with
     * NoSuchElementException. The user is then passed to UserSingleMapper through flatMap, so the
     * result is whichever Single that mapper returns.
     */
    public final Single<User> getUserSingle() {
        Single single = userSubject.firstOrError().flatMap(UserSingleMapper.INSTANCE);
        return single;
    }

    /**
     * Runs the query synchronously on the calling thread through the shared SQLite helper. Any
     * exception is logged under the SQLite tag and replaced by an empty list, so
     * refreshModuleOrders emits a list instead of failing.
     */
    private List<ModuleOrderType> loadModuleOrderTypes() {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            return DatabaseTable.query$default(ModuleOrderTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            return new ArrayList();
        }
    }

    /**
     * Builds an Observable from ActivityDatabaseReader and subscribes on the io scheduler. Each
     * item is delivered on a new thread to ActivityPublisher. Errors go to ActivityErrorIgnorer,
     * so a failed read ends the stream without an unhandled-error crash.
     */
    private void observeUserUpdates() {
        Disposable subscribe = Observable.create(ActivityDatabaseReader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(ActivityPublisher.INSTANCE, ActivityErrorIgnorer.INSTANCE);
        List<Disposable> list = presenterDisposables;
        if (list != null) {
            list.add(subscribe);
        }
    }

    /**
     * A Single emits at most once, so this reads the balances once per bind; later table changes
     * are not picked up until the next bind.
     */
    private void observeBalances() {
        Disposable disposable;
        BalanceDao balanceDao;
        Single<List<Balance>> balances;
        Single<List<Balance>> subscribedOn;
        Single<List<Balance>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        // Each link is assigned inside the condition, so a missing database, DAO or query stops
        // the chain early and leaves disposable null instead of throwing.
        if (roomDatabase == null || (balanceDao = roomDatabase.getBalanceDao()) == null || (balances = balanceDao.getBalances()) == null || (subscribedOn = balances.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            // Successful lists go to BalancePublisher; failures go to BalanceErrorIgnorer, so an
            // error does not surface as an unhandled exception.
            disposable = observedOn.subscribe(BalancePublisher.INSTANCE, BalanceErrorIgnorer.INSTANCE);
        }
        // A null disposable means no query was started, so there is nothing to track.
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * Subscribes the VoucherQuery source with the same io-then-new-thread scheduling; items go to
     * VoucherForwarder and errors to VoucherErrorHandler.
     */
    private void observeVouchers() {
        Disposable voucherDisposable = Observable.create(VoucherQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(VoucherForwarder.INSTANCE, VoucherErrorHandler.INSTANCE);
        if (voucherDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(voucherDisposable);
            }
        }
    }

    /**
     * Same null-guarded one-shot Single pattern as observeBalances, applied to stamp cards, with
     * StampCardForwarder taking the list and StampCardErrorHandler taking errors.
     */
    private void observeStamps() {
        Disposable disposable;
        StampCardDao stampCardDao;
        Single<List<StampCard>> all;
        Single<List<StampCard>> subscribedOn;
        Single<List<StampCard>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (stampCardDao = roomDatabase.getStampCardDao()) == null || (all = stampCardDao.getAll()) == null || (subscribedOn = all.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(StampCardForwarder.INSTANCE, StampCardErrorHandler.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * Starts the TransactionQuery source, which feeds TransactionForwarder. In this class the
     * cards subject itself is filled synchronously by refreshPaymentSource, not by this method.
     */
    private void observeCards() {
        Disposable transactionDisposable = Observable.create(TransactionQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(TransactionForwarder.INSTANCE, TransactionErrorHandler.INSTANCE);
        if (transactionDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(transactionDisposable);
            }
        }
    }

    /**
     * One-shot Room read of announcements; the list goes to AnnouncementPublisher and errors to
     * AnnouncementErrorIgnorer.
     */
    private void observeAnnouncements() {
        Disposable disposable;
        AnnouncementDao announcementDao;
        Single<List<Announcement>> announcements;
        Single<List<Announcement>> subscribedOn;
        Single<List<Announcement>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (announcementDao = roomDatabase.getAnnouncementDao()) == null || (announcements = announcementDao.getAnnouncements()) == null || (subscribedOn = announcements.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(AnnouncementPublisher.INSTANCE, AnnouncementErrorIgnorer.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * One-shot Room read of all discounts; a null link anywhere in the chain skips the read
     * entirely.
     */
    private void observeDiscounts() {
        Disposable disposable;
        DiscountDao discountDao;
        Single<List<Discount>> allDiscounts;
        Single<List<Discount>> subscribedOn;
        Single<List<Discount>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (discountDao = roomDatabase.getDiscountDao()) == null || (allDiscounts = discountDao.getAllDiscounts()) == null || (subscribedOn = allDiscounts.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(DiscountPublisher.INSTANCE, DiscountErrorIgnorer.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * Subscribes the CompetitionEntryDatabaseReader source, whose items go to
     * CompetitionEntryPublisher. The ActivityDatabaseReader source is started separately, by
     * observeUserUpdates.
     */
    private void observeActivities() {
        Disposable competitionEntryDisposable = Observable.create(CompetitionEntryDatabaseReader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(CompetitionEntryPublisher.INSTANCE, CompetitionEntryErrorIgnorer.INSTANCE);
        if (competitionEntryDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(competitionEntryDisposable);
            }
        }
    }

    /**
     * Starts the RetailerSpaceQuery source. observeRetailerSpaces starts a separate
     * RetailerSpaceDatabaseReader source, and the two run independently with their own consumers.
     */
    private void observeRetailerSpaceQuery() {
        Disposable retailerSpaceDisposable = Observable.create(RetailerSpaceQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(RetailerSpaceForwarder.INSTANCE, RetailerSpaceErrorHandler.INSTANCE);
        if (retailerSpaceDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(retailerSpaceDisposable);
            }
        }
    }

    private void observeRetailerSpaces() {
        Disposable retailerSpaceDisposable = Observable.create(RetailerSpaceDatabaseReader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(RetailerSpacePublisher.INSTANCE, RetailerSpaceErrorIgnorer.INSTANCE);
        if (retailerSpaceDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(retailerSpaceDisposable);
            }
        }
    }

    /**
     * Subscribes the InAppPurchaseDatabaseReader source; errors are absorbed by
     * InAppPurchaseErrorIgnorer.
     */
    private void observeIaps() {
        Disposable iapDisposable = Observable.create(InAppPurchaseDatabaseReader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(InAppPurchasePublisher.INSTANCE, InAppPurchaseErrorIgnorer.INSTANCE);
        if (iapDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(iapDisposable);
            }
        }
    }

    /**
     * Subscribes the PointsQuery source, with PointsForwarder receiving items and
     * PointsErrorHandler receiving errors.
     */
    private void observePoints() {
        Disposable pointsDisposable = Observable.create(PointsQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(PointsForwarder.INSTANCE, PointsErrorHandler.INSTANCE);
        if (pointsDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(pointsDisposable);
            }
        }
    }

    /**
     * Subscribes the ReferredCampaignQuery source, with ReferredCampaignForwarder receiving items
     * and ReferredCampaignErrorHandler receiving errors.
     */
    private void observeReferredCampaigns() {
        Disposable referredCampaignDisposable = Observable.create(ReferredCampaignQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(ReferredCampaignForwarder.INSTANCE, ReferredCampaignErrorHandler.INSTANCE);
        if (referredCampaignDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(referredCampaignDisposable);
            }
        }
    }

    /**
     * Starts two independent reads, university first and then corporate. Each has its own
     * forwarder and error handler, so a failure in one leaves the other subscribed. Both
     * Disposables go into the same list.
     */
    private void observeRetailerGroups() {
        Observable retailerGroupQuery = Observable.create(RetailerGroupUniversityQuery.INSTANCE);
        Scheduler scheduler = Schedulers.io();
        Disposable subscribe = retailerGroupQuery.subscribeOn(scheduler).observeOn(Schedulers.newThread()).subscribe(RetailerGroupForwarder.INSTANCE, RetailerGroupErrorHandler.INSTANCE);
        if (subscribe != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(subscribe);
            }
        }
        // The local variables are reused here, so from this point they refer only to the corporate
        // chain.
        retailerGroupQuery = Observable.create(RetailerGroupCorporateQuery.INSTANCE);
        scheduler = Schedulers.io();
        Disposable retailerGroupCorporateDisposable = retailerGroupQuery.subscribeOn(scheduler).observeOn(Schedulers.newThread()).subscribe(RetailerGroupCorporateForwarder.INSTANCE, RetailerGroupCorporateErrorHandler.INSTANCE);
        if (retailerGroupCorporateDisposable != null) {
            List<Disposable> list2 = presenterDisposables;
            if (list2 != null) {
                list2.add(retailerGroupCorporateDisposable);
            }
        }
    }

    private void observeRetailerLoyalty() {
        // Errors from the loyalty stats source are handled by RetailerSpaceSubjectErrorHandler.
        Disposable retailerLoyaltyStatsDisposable = Observable.create(RetailerLoyaltyStatsQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(RetailerLoyaltyStatsForwarder.INSTANCE, RetailerSpaceSubjectErrorHandler.INSTANCE);
        if (retailerLoyaltyStatsDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(retailerLoyaltyStatsDisposable);
            }
        }
    }

    /**
     * One-shot Room read of articles; the list goes to ArticlePublisher and errors to
     * ArticleErrorIgnorer.
     */
    private void observeArticles() {
        Disposable disposable;
        ArticleDao articleDao;
        Single<List<Article>> articles;
        Single<List<Article>> subscribedOn;
        Single<List<Article>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (articleDao = roomDatabase.getArticleDao()) == null || (articles = articleDao.getArticles()) == null || (subscribedOn = articles.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(ArticlePublisher.INSTANCE, ArticleErrorIgnorer.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * One-shot Room read of all tags, through the same null-guarded chain as the other DAO reads.
     */
    private void observeTags() {
        Disposable disposable;
        TagDao tagDao;
        Single<List<Tag>> all;
        Single<List<Tag>> subscribedOn;
        Single<List<Tag>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (tagDao = roomDatabase.getTagDao()) == null || (all = tagDao.getAll()) == null || (subscribedOn = all.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(TagForwarder.INSTANCE, TagErrorHandler.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * One-shot Room read of categories; the list goes to CategoryPublisher.
     */
    private void observeCategories() {
        Disposable disposable;
        CategoryDao categoryDao;
        Single<List<Category>> categories;
        Single<List<Category>> subscribedOn;
        Single<List<Category>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (categoryDao = roomDatabase.getCategoryDao()) == null || (categories = categoryDao.getCategories()) == null || (subscribedOn = categories.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(CategoryPublisher.INSTANCE, CategoryErrorIgnorer.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    private void observePopularArticles() {
        // The source subscribed here is MenuDatabaseReader, and its items go to MenuPublisher.
        Disposable popularArticleDisposable = Observable.create(MenuDatabaseReader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(MenuPublisher.INSTANCE, MenuErrorIgnorer.INSTANCE);
        if (popularArticleDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(popularArticleDisposable);
            }
        }
    }

    private void observeMenus() {
        // The source subscribed here is StringListQuery, and its items go to StringListForwarder.
        Disposable menuDisposable = Observable.create(StringListQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(StringListForwarder.INSTANCE, StringListErrorHandler.INSTANCE);
        if (menuDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(menuDisposable);
            }
        }
    }

    /**
     * One-shot Room read of all memberships, through the same null-guarded chain as the other DAO
     * reads.
     */
    private void observeMemberships() {
        Disposable disposable;
        MembershipDao membershipDao;
        Single<List<Membership>> allMemberships;
        Single<List<Membership>> subscribedOn;
        Single<List<Membership>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (membershipDao = roomDatabase.getMembershipDao()) == null || (allMemberships = membershipDao.getAllMemberships()) == null || (subscribedOn = allMemberships.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(MembershipPublisher.INSTANCE, MembershipErrorIgnorer.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    private void observeContentFlags() {
        // The source subscribed here is SeasonQuery, with SeasonForwarder receiving items and
        // SeasonErrorConsumer receiving errors.
        Disposable seasonDisposable = Observable.create(SeasonQuery.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(SeasonForwarder.INSTANCE, SeasonErrorConsumer.INSTANCE);
        if (seasonDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(seasonDisposable);
            }
        }
    }

    private void observeOrdersStatus() {
        // The source subscribed here is ContentFlagDatabaseReader, and its items go to
        // ContentFlagPublisher.
        Disposable seasonDisposable = Observable.create(ContentFlagDatabaseReader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(ContentFlagPublisher.INSTANCE, ContentFlagErrorIgnorer.INSTANCE);
        if (seasonDisposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(seasonDisposable);
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. It uses the context held by SessionManager, so
     * that context must already be set.
     */
    private void refreshLastSeenVoucher() {
        BehaviorSubject<Long> lastSeenVoucherSubject = getLastSeenVoucher();
        Long lastSeenVoucher = SessionStore.factory.get(SessionManager.INSTANCE.getContext()).getLastSeenVoucher();
        // Substitutes 0 when the session has no stored value, so subscribers always receive a
        // number, never null.
        lastSeenVoucherSubject.onNext(lastSeenVoucher != null ? lastSeenVoucher : Long.valueOf(0));
    }

    /**
     * Emits only a non-null user. If none is stored, the subject keeps its previous value, or
     * stays empty, and a pending getUserSingle keeps waiting.
     */
    private void refreshUser() {
        User user = getCurrentUser(SessionManager.INSTANCE.getContext());
        if (user != null) {
            userSubject.onNext(user);
        }
    }

    private void refreshModuleOrders() {
        // Unlike the observe methods, this blocks the caller while the SQLite read runs.
        getModuleOrderSubject().onNext(loadModuleOrderTypes());
    }

    private void refreshPaymentSource() {
        // For example, with no payment data in the session this emits a PaymentSource with an
        // empty card list and a limit of 1; the third constructor argument is always passed as
        // null here.
        getCardsSubject().onNext(new PaymentSource(getPaymentCards(SessionManager.INSTANCE.getContext()), getMaxCardsNumber(SessionManager.INSTANCE.getContext()), null));
    }

    private void refreshPaymentsEnabled() {
        // Pushes the session flag as it currently stands; later changes to the session are not
        // seen until the next bind.
        getCardsLoadedSubject().onNext(isPaymentsEnabled(SessionManager.INSTANCE.getContext()));
    }

    /**
     * One-shot Room read of all terms; TermForwarder receives the list and TermErrorHandler
     * receives errors.
     */
    private void observeTerms() {
        Disposable disposable;
        TermDao termDao;
        Single<List<Term>> all;
        Single<List<Term>> subscribedOn;
        Single<List<Term>> observedOn;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (termDao = roomDatabase.getTermDao()) == null || (all = termDao.getAll()) == null || (subscribedOn = all.subscribeOn(Schedulers.io())) == null || (observedOn = subscribedOn.observeOn(Schedulers.newThread())) == null) {
            disposable = null;
        } else {
            disposable = observedOn.subscribe(TermForwarder.INSTANCE, TermErrorHandler.INSTANCE);
        }
        if (disposable != null) {
            List<Disposable> list = presenterDisposables;
            if (list != null) {
                list.add(disposable);
            }
        }
    }

    /**
     * The list must be stored before any observe call, because each observe method reads
     * presenterDisposables to track its Disposable. The observe calls return at once, and their
     * results arrive later on background threads. The refresh calls, by contrast, fill their
     * subjects before this method returns. Calling it again starts a second full set of
     * subscriptions tracked in the new list; subscriptions from earlier calls are not disposed
     * here.
     */
    public final void bindDisposables(List<Disposable> presenterDisposableBag) {
        presenterDisposables = presenterDisposableBag;
        observeUserUpdates();
        observeBalances();
        observeVouchers();
        observeStamps();
        observeCards();
        observeAnnouncements();
        observeDiscounts();
        observeActivities();
        observeRetailerSpaceQuery();
        observeRetailerSpaces();
        observeIaps();
        observePoints();
        observeReferredCampaigns();
        observeRetailerGroups();
        observeRetailerLoyalty();
        observeArticles();
        observeTags();
        observeCategories();
        observePopularArticles();
        observeMenus();
        observeMemberships();
        observeContentFlags();
        observeOrdersStatus();
        refreshLastSeenVoucher();
        refreshUser();
        refreshPaymentSource();
        refreshPaymentsEnabled();
        refreshModuleOrders();
        observeTerms();
    }

    /**
     * Blocks the calling thread until the DAO's Single yields the groups of the given type. A null
     * database, DAO, Single or result gives an empty list instead. An error from the Single is
     * rethrown by blockingGet rather than caught here. Outside callers reach this method through
     * access$loadRetailerGroups.
     */
    private List<RetailerGroup> loadRetailerGroups(String type) {
        List list;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase != null) {
            RetailerGroupDao retailerGroupDao = roomDatabase.getRetailerGroupDao();
            if (retailerGroupDao != null) {
                Single<List<RetailerGroup>> byType = retailerGroupDao.getByType(type);
                if (byType != null) {
                    list = byType.blockingGet();
                    if (list != null) {
                        return list;
                    }
                }
            }
        }
        list = CollectionsKt.emptyList();
        return list;
    }

    // Priority announcements are grouped first, each group then sorted by its own order
    private List<Announcement> groupAnnouncementsByPriority(List<Announcement> announcements) {
        // Example: for [A with priority true, B with priority null, C with false, D with true],
        // grouping gives true→[A, D] and false→[B, C]. The order in which the LinkedHashMap
        // collected the keys is then replaced by the BooleanKeyComparator order. Each group is
        // ordered by ExpiryAtComparator, and the groups are concatenated into one new list. Empty
        // input gives an empty list.
        Iterable iterable = announcements;
        Map groupedAnnouncements = new LinkedHashMap();
        for (Object element : iterable) {
            // areEqual is null-safe, so a null visibility counts as false instead of throwing;
            // only an exact TRUE lands in the true group.
            Boolean valueOf = Intrinsics.areEqual(((Announcement) element).getPriorityVisibility(), Boolean.valueOf(true));
            // Get-or-create: the first element with a given key allocates that key's list, and
            // later elements with the same key append to it.
            Object value = groupedAnnouncements.get(valueOf);
            if (value == null) {
                ArrayList arrayList = new ArrayList();
                groupedAnnouncements.put(valueOf, arrayList);
                value = arrayList;
            }
            ((List) value).add(element);
        }
        // There are at most two entries to sort, because the only possible keys are true and
        // false.
        iterable = CollectionsKt.sortedWith(groupedAnnouncements.entrySet(), new BooleanKeyComparator());
        Collection prioritySortedAnnouncements = new ArrayList();
        for (Object entry : iterable) {
            // sortedWith returns a new sorted copy, leaving the group lists unchanged, and addAll
            // appends that copy after the groups already added.
            CollectionsKt.addAll(prioritySortedAnnouncements, CollectionsKt.sortedWith((Iterable) ((Map.Entry) entry).getValue(), new ExpiryAtComparator()));
        }
        return (List) prioritySortedAnnouncements;
    }

    /**
     * Every caller null-checks this result and skips its read when it is null.
     */
    private ApplicationDatabase getRoomDatabase() {
        return (ApplicationDatabase) roomDatabaseLazy.getValue();
    }

    public final BehaviorSubject<List<Balance>> getBalancesSubject() {
        return (BehaviorSubject) balancesSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Voucher>> getVouchersSubject() {
        return (BehaviorSubject) vouchersSubjectLazy.getValue();
    }

    /**
     * In this class, only refreshPaymentSource fills this subject; no observe method feeds it.
     */
    public final BehaviorSubject<PaymentSource> getCardsSubject() {
        return (BehaviorSubject) cardsSubjectLazy.getValue();
    }

    /**
     * Filled by refreshPaymentsEnabled from the session's cards-loaded flag.
     */
    public final BehaviorSubject<Boolean> getCardsLoadedSubject() {
        return (BehaviorSubject) cardsLoadedSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<StampCard>> getStampsSubject() {
        return (BehaviorSubject) stampsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Transaction>> getTransactionsSubject() {
        return (BehaviorSubject) transactionsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Announcement>> getAnnouncementsSubject() {
        return (BehaviorSubject) announcementsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Discount>> getDiscountsSubject() {
        return (BehaviorSubject) discountsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Activity>> getActivitiesSubject() {
        return (BehaviorSubject) activitiesSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<CompetitionEntry>> getCompetitionsSubject() {
        return (BehaviorSubject) competitionsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<RetailerSpace>> getRetailerSpaceSubject() {
        return (BehaviorSubject) retailerSpaceSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<InAppPurchase>> getIapSubject() {
        return (BehaviorSubject) iapSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Points>> getPointsSubject() {
        return (BehaviorSubject) pointsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<ReferredCampaign>> getReferredCampaignsSubject() {
        return (BehaviorSubject) referredCampaignsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<RetailerSpace>> getAllRetailerSpaceSubject() {
        return (BehaviorSubject) allRetailerSpaceSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<RetailerGroup>> getUserRetailerGroupsCorporateSubject() {
        return (BehaviorSubject) corporateRetailerGroupsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<RetailerGroup>> getUserRetailerGroupsUniversitySubject() {
        return (BehaviorSubject) universityRetailerGroupsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<RetailerLoyaltyStatsPayload>> getRetailerLoyaltyListPayloadSubject() {
        return (BehaviorSubject) retailerLoyaltyListSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Article>> getPopularArticleListSubject() {
        return (BehaviorSubject) popularArticleListSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Category>> getCategoryListSubject() {
        return (BehaviorSubject) categoryListSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Tag>> getTagListSubject() {
        return (BehaviorSubject) tagListSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Menu>> getMenuSubject() {
        return (BehaviorSubject) menuSubjectLazy.getValue();
    }

    /**
     * The only PublishSubject here, so a subscriber receives only statuses emitted after it
     * subscribes, with no replay of the latest one.
     */
    public final PublishSubject<String> getOrdersStatusSubject() {
        return (PublishSubject) ordersStatusSubjectLazy.getValue();
    }

    /**
     * Filled by refreshModuleOrders; an empty list can also mean the SQLite read threw and was
     * logged.
     */
    public final BehaviorSubject<List<ModuleOrderType>> getModuleOrderSubject() {
        return (BehaviorSubject) moduleOrderSubjectLazy.getValue();
    }

    /**
     * Holds 0 after refreshLastSeenVoucher if the session had no stored value.
     */
    public final BehaviorSubject<Long> getLastSeenVoucher() {
        return (BehaviorSubject) lastSeenVoucherSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<String>> getPhoneHashSubject() {
        return (BehaviorSubject) phoneHashSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Membership>> getMembershipsSubject() {
        return (BehaviorSubject) membershipsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Season>> getSeasonsSubject() {
        return (BehaviorSubject) seasonsSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<ContentFlag>> getContentFlagSubject() {
        return (BehaviorSubject) contentFlagSubjectLazy.getValue();
    }

    public final BehaviorSubject<List<Term>> getTermsSubject() {
        return (BehaviorSubject) termsSubjectLazy.getValue();
    }

    public final Observable<Balance> getTopBalanceSubject() {
        // Built lazily by BalanceSubjectSupplier, and the same Observable is returned on
        // every call.
        return (Observable) topBalanceObservableLazy.getValue();
    }
}
