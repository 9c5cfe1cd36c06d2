/*
 * Holds the library's process-wide setup and session reset as static state, reached through the
 * single INSTANCE. initialize must run first: it stores the application context that
 * hasSessionToken, clearSession and the database clearing read, and passes keys and environment to
 * ApiClient. initializeFcm records the push settings and starts an asynchronous token request.
 * renewAccount requests a new session in the background and clears the stored session once that
 * completes or fails. Meanwhile it empties both databases and pushes empty values into the
 * LocalDataCache subjects, so observers drop the old account's data.
 */
package com.norrarex.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.EnvironmentConfig;
import com.norrarex.lib.app.environment.PropertiesConfig;
import com.norrarex.lib.app.messages.IntentFactory;
import com.norrarex.lib.app.messages.ScreenView;
import com.norrarex.lib.app.session.PushTokenManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.webservice.ApiClient;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

@SuppressLint("StaticFieldLeak")
public final class SessionManager {

    /**
     * This is the only instance, since the constructor is private; its accessors read and write
     * static fields, so all callers share one state.
     */
    public static final SessionManager INSTANCE = new SessionManager();
    /**
     * Null until initialize stores the application context; because it is public and static, any
     * code can read or replace it.
     */
    public static Context context;
    /**
     * Empty until initializeFcm stores the sender id.
     */
    private static String senderId = "";
    /**
     * Stays -1 until initializeFcm stores the notification id.
     */
    private static int notificationId = -1;
    /**
     * Default locale data, returned until setLocaleData replaces it.
     */
    private static LocaleData localeData = new LocaleData(null, null, null, 7, null);
    /**
     * Copied from the force argument of initialize; false before that.
     */
    private static boolean forced;
    /**
     * Null until initialize runs, and stays null when that call passes null or its mask sets bit
     * 0x20.
     */
    private static AppUpdateListener appUpdateListener;
    /**
     * Null until initializeFcm sets it to FCM.
     */
    private static MessagingProvider messagingProvider;

    public String getSenderId() {
        return senderId;
    }

    public AppUpdateListener getAppUpdateListener() {
        return appUpdateListener;
    }

    public void setLocaleData(LocaleData set_localeData) {
        localeData = set_localeData;
    }

    public LocaleData getLocaleData() {
        return localeData;
    }

    public boolean isForced() {
        return forced;
    }

    public Context getContext() {
        return context;
    }

    public MessagingProvider getMessagingProvider() {
        return messagingProvider;
    }

    /**
     * Whether vouchers that arrive by push get the redemption timer feature.
     */
    private static boolean timerEnabled;

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    public void setTimerEnabled(boolean enabled) {
        timerEnabled = enabled;
    }

    private SessionManager() {
    }

    /**
     * Lets the callback classes of this package reach the private {@link #clearSession()}.
     */
    public static void clearSession(SessionManager sessionManager) {
        sessionManager.clearSession();
    }

    /**
     * Bit 0x08 makes envTypeLive false, 0x10 uses DefaultEnvironment.instance for the properties,
     * 0x20 gives a null update listener and 0x40 makes force false; lower bits and marker change
     * nothing. For example, mask 0x48 passes envTypeLive and force as false and keeps the given
     * propertyManager and updateListener.
     */
    public static void initialize(Context context,
                                  EnvironmentConfig keyManager,
                                  String clientHeader,
                                  boolean envTypeLive,
                                  PropertiesConfig propertyManager,
                                  AppUpdateListener updateListener,
                                  boolean force,
                                  int defaultsMask,
                                  Object marker) {
        // Every set bit of defaultsMask replaces the matching argument with its default value
        initialize(context, keyManager, clientHeader,
                (defaultsMask & 8) != 0 ? false : envTypeLive,
                (defaultsMask & 0x10) != 0 ? (PropertiesConfig) DefaultEnvironment.instance : propertyManager,
                (defaultsMask & 0x20) != 0 ? (AppUpdateListener) null : updateListener,
                (defaultsMask & 0x40) != 0 ? false : force);
    }

    /**
     * Keeps the application context rather than the one passed in, so an activity handed in is not
     * held by the static field. ApiClient is set up last with the keys, properties, client header
     * and live flag.
     */
    public static void initialize(Context context,
                                  EnvironmentConfig keyManager,
                                  String clientHeader,
                                  boolean envTypeLive,
                                  PropertiesConfig propertyManager,
                                  AppUpdateListener updateListener,
                                  boolean force
    ) {
        SessionManager.context = context.getApplicationContext();
        appUpdateListener = updateListener;
        forced = force;

        ApiClient.INSTANCE.initialize(keyManager, propertyManager, clientHeader, envTypeLive);
    }

    /**
     * @param notificationBuilder To configure your notifications
     */
    public static void initializeFcm(String senderId,
                                     int notificationId,
                                     NotificationCompat.Builder notificationBuilder,
                                     ScreenView fcmMessageUpdateListener,
                                     IntentFactory fcmIntentListener) {
        // The settings are stored and the provider set before PushTokenManager is configured and
        // the token requested; the token reaches FcmTokenListener only when the Task completes.
        SessionManager.senderId = senderId;
        SessionManager.notificationId = notificationId;
        messagingProvider = MessagingProvider.FCM;

        PushTokenManager.INSTANCE.configure(fcmMessageUpdateListener, fcmIntentListener, notificationBuilder);

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(FcmTokenListener.INSTANCE);
    }

    /**
     * True only when the stored token is neither null nor empty, since TextUtils.isEmpty treats
     * both as empty. Needs the context set by initialize.
     */
    public static boolean hasSessionToken() {
        return TextUtils.isEmpty(SessionStore.factory.get(context).getToken()) == false;
    }

    /**
     * The renewal runs on the io scheduler, and the session is cleared whether it completes or
     * fails. The database and cache resets below do not wait for it; they start at once on the
     * calling thread.
     */
    public static void renewAccount() {
        // The ObjectRef lets the completion callback reach the Disposable that subscribe returns,
        // so the subscription is disposed on completion. The callback checks for null because the
        // field is set only after subscribe returns.
        final Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = null;
        ref.element = new AccountRepository().renewSession()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) ref.element;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                })
                .subscribe(ResetAccountAction.INSTANCE,
                        ResetAccountOnErrorConsumer.INSTANCE);
        INSTANCE.clearDatabase();
        INSTANCE.resetSubjects();
    }

    private void clearSession() {
        SessionStore.factory.get(context).clearSession();
    }

    /**
     * Tables are emptied synchronously through the SQLite helper. ApplicationDatabase is then
     * cleared asynchronously, and any error there is ignored.
     */
    private void clearDatabase() {
        YoyoSQLiteOpenHelper helper = YoyoSQLiteOpenHelper.Companion.getInstance();
        SQLiteDatabase database = helper.getWritableDatabase();
        helper.clearAllTables(database);

        // ClearDatabaseAction reads the context from SessionManager, so initialize must already
        // have run.
        io.reactivex.Completable.fromAction(ClearDatabaseAction.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(EmptyAction.INSTANCE,
                        IgnoreErrorConsumer.INSTANCE);
    }

    private void resetSubjects() {
        // Each subject below receives an empty or zero value, so observers see the signed-out
        // state.
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        localDataCache.getBalancesSubject().onNext(CollectionsKt.emptyList());
        // Cards get a PaymentSource that wraps an empty list rather than a bare list, and the
        // loaded flag goes to false.
        localDataCache.getCardsSubject().onNext(new PaymentSource(CollectionsKt.emptyList(), 1, null));
        localDataCache.getCardsLoadedSubject().onNext(false);
        localDataCache.getVouchersSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getStampsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getTransactionsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getAnnouncementsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getDiscountsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getCompetitionsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getActivitiesSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getRetailerSpaceSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getIapSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getPointsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getReferredCampaignsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getUserRetailerGroupsCorporateSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getUserRetailerGroupsUniversitySubject().onNext(CollectionsKt.emptyList());
        localDataCache.getAllRetailerSpaceSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getRetailerLoyaltyListPayloadSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getPopularArticleListSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getCategoryListSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getTagListSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getMenuSubject().onNext(CollectionsKt.emptyList());
        // The last seen voucher resets to 0.
        localDataCache.getLastSeenVoucher().onNext(0L);
        localDataCache.getPhoneHashSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getMembershipsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getSeasonsSubject().onNext(CollectionsKt.emptyList());
        localDataCache.getContentFlagSubject().onNext(CollectionsKt.emptyList());
        // Order status resets to an empty string. The user subject is then replaced by a fresh
        // BehaviorSubject that holds no value, so later subscribers get no previous user, while
        // subscribers still on the old subject are not moved over.
        localDataCache.getOrdersStatusSubject().onNext("");
        //Reset BehaviorSubject
        localDataCache.setUserSubject(io.reactivex.subjects.BehaviorSubject.create());
    }
}
