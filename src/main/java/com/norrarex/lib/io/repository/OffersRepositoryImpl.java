/*
 * Loads discounts and announcements for the session user from the web service and copies
 * successful results into Room tables and LocalDataCache subjects. When a failure is classed as
 * not recoverable, it falls back to the stored rows. Each public call chains the session user
 * lookup, a versioned service request, HTTP error parsing, extraction of the payload list,
 * persistence in doOnNext, and error recovery. When the caller asks for cached data, stored rows
 * are emitted first and the network result follows once they complete. The service and database
 * are created lazily and shared by every call on the instance.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.roomDatabase.AnnouncementDao;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.DiscountDao;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OffersRepositoryImpl implements DiscountApi {
    /**
     * Kotlin lazy in its default synchronized mode runs the provider once, on the first getService
     * call, and keeps that service for later calls.
     */
    private final Lazy service$delegate = LazyKt.lazy(ServiceProvider.INSTANCE);

    /**
     * Built on the first getRoomDatabase call through DatabaseProvider and reused afterwards.
     */
    private final Lazy roomDatabase$delegate = LazyKt.lazy(DatabaseProvider.INSTANCE);

    /**
     * Reads every stored discount as a one-item stream and filters by retailer in memory, because
     * the query itself is not narrowed. Returns null instead of a stream if the database, its DAO
     * or the query result is null.
     */
    private final Observable<List<Discount>> getCachedDiscounts(final Integer retailerId) {
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null) {
            return null;
        }

        DiscountDao discountDao = roomDatabase.getDiscountDao();
        if (discountDao == null) {
            return null;
        }

        Single<List<Discount>> getAllDiscountsSingle = discountDao.getAllDiscounts();
        if (getAllDiscountsSingle == null) {
            return null;
        }

        Observable<List<Discount>> discountsFromDB = getAllDiscountsSingle.toObservable();
        if (discountsFromDB == null) {
            return null;
        }

        return discountsFromDB.map(new DiscountRetailerFilter(retailerId));
    }

    /**
     * Replaces stored discounts with an API result. Only the given retailer's rows are deleted
     * when an id is set, otherwise the whole table is cleared. The new list is then inserted, and
     * the full table is read back and pushed to the discounts subject.
     */
    private final void saveDiscounts(List<Discount> discountsFromAPI, Integer retailerId) {
        if (retailerId != null) {
            ApplicationDatabase roomDatabase = getRoomDatabase();
            if (roomDatabase != null) {
                DiscountDao discountDao = roomDatabase.getDiscountDao();
                if (discountDao != null) {
                    discountDao.deleteByRetailerId(retailerId.intValue());
                }
            }
        } else {
            ApplicationDatabase roomDatabase = getRoomDatabase();
            if (roomDatabase != null) {
                DiscountDao discountDao = roomDatabase.getDiscountDao();
                if (discountDao != null) {
                    discountDao.deleteAll();
                }
            }
        }

        // The insert comes after the delete so the fresh rows are not removed. Each step fetches
        // the database again and skips silently if any link is null.
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase != null) {
            DiscountDao discountDao = roomDatabase.getDiscountDao();
            if (discountDao != null) {
                discountDao.insert(discountsFromAPI);
            }
        }

        ApplicationDatabase roomDatabase1 = getRoomDatabase();
        if (roomDatabase1 != null) {
            DiscountDao discountDao = roomDatabase1.getDiscountDao();
            if (discountDao != null) {
                Single<List<Discount>> getAllDiscountsSingle = discountDao.getAllDiscounts();
                if (getAllDiscountsSingle != null) {
                    // blockingGet waits on whichever thread emits into the doOnNext step. The
                    // pushed list contains all stored discounts, not only those of retailerId.
                    List<Discount> result = getAllDiscountsSingle.blockingGet();
                    if (result != null) {
                        LocalDataCache.INSTANCE.getDiscountsSubject().onNext(result);
                    }
                }
            }
        }

    }

    @Override
    public Observable<List<Discount>> getDiscounts(final String discountType, final Integer retailerId, boolean readFromCache) {
        // Each session user emission is mapped to a discounts request with a fixed "v5" version
        // argument, and discountType and retailerId are passed through unchanged.
        final Observable obs = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return fetchDiscounts((UserIdAndToken) o);
            }

            public final Observable fetchDiscounts(UserIdAndToken it) {
                return getService().getDiscounts(it.getUserToken(), "v5", it.getUserId(), discountType, retailerId);
            }
        });

        // the optional parameter keeps its default value
        Observable obs2 = HttpErrors.onHttpErrorParseBody(obs).map(DiscountsExtractor.INSTANCE).doOnNext(new Consumer() {
            // doOnNext runs before the list goes downstream, so subscribers receive it only after
            // the database and subject have been updated.
            @Override
            public void accept(Object o) {
                storeDiscounts((List) o);
            }

            public final void storeDiscounts(List<Discount> discounts) {
                saveDiscounts(discounts, retailerId);
            }
        }).onErrorResumeNext(new Function() {
            @Override
            public Object apply(Object o) {
                return recoverFrom((Throwable) o);
            }

            // Errors that ErrorUtils classes as not recoverable go to the app update listener, if
            // one is set, and are replaced by the stored discounts for the same retailer.
            // Recoverable errors are reported and re-emitted, which ends the stream. With
            // readFromCache set, a non-recoverable failure therefore emits the stored list a
            // second time.
            public final ObservableSource recoverFrom(Throwable error) {
                if (!ErrorUtils.isRecoverable(error)) {
                    AppUpdateListener update = SessionManager.INSTANCE.getAppUpdateListener();
                    if (update != null)
                        update.onError(error);
                    return getCachedDiscounts(retailerId);
                } else {
                    ErrorUtils.report(error);
                    return Observable.error(error);
                }
            }
        });

        // concat subscribes to the network stream only after the cached stream completes, so the
        // stored list arrives first and the fresh one follows.
        if (readFromCache) {
            Observable concat = Observable.concat(getCachedDiscounts(retailerId), obs2);
            return concat;
        } else {
            return obs2;
        }
    }

    @Override
    public Observable<List<Announcement>> getAnnouncements(boolean fetchFromDB) {
        // Same chain as getDiscounts, but with no type or retailer arguments.
        final Observable responseObs = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return fetchAnnouncements((UserIdAndToken) o);
                    }

                    public final Observable fetchAnnouncements(UserIdAndToken it) {
                        return getService().getAnnouncements(it.getUserToken(), "v5", it.getUserId());
                    }
                });

        // the optional parameter keeps its default value
        Observable<List<Announcement>> observable = HttpErrors.onHttpErrorParseBody(responseObs)
                .map(AnnouncementsExtractor.INSTANCE)
                .doOnNext(AnnouncementsCacheWriter.INSTANCE)
                .doOnNext(new Consumer() {
                    // Runs after AnnouncementsCacheWriter, so the subject receives the API list
                    // before the table is rewritten. The table is then cleared and refilled with
                    // exactly that list.
                    @Override
                    public void accept(Object o) {
                        storeAnnouncements((List) o);
                    }

                    public final void storeAnnouncements(List<Announcement> announcements) {
                        ApplicationDatabase roomDatabase = getRoomDatabase();
                        if (roomDatabase != null) {
                            AnnouncementDao announcementDao = roomDatabase.getAnnouncementDao();
                            if (announcementDao != null) {
                                announcementDao.deleteAll();
                            }
                        }

                        ApplicationDatabase roomDatabase1 = getRoomDatabase();
                        if (roomDatabase1 != null) {
                            AnnouncementDao announcementDao1 = roomDatabase1.getAnnouncementDao();
                            if (announcementDao1 != null) {
                                announcementDao1.insertAnnouncements(announcements);
                            }
                        }
                    }
                })
                .onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return recoverFrom((Throwable) o);
                    }

                    // Uses the same recovery rule as the discounts stream, but falls back to all
                    // stored announcements.
                    public final ObservableSource recoverFrom(Throwable error) {
                        if (!ErrorUtils.isRecoverable(error)) {
                            AppUpdateListener update = SessionManager.INSTANCE.getAppUpdateListener();
                            if (update != null)
                                update.onError(error);
                            return getCachedAnnouncements();
                        } else {
                            ErrorUtils.report(error);
                            return Observable.error(error);
                        }
                    }
                });

        // With fetchFromDB set, stored announcements are emitted first and the network list
        // follows once they complete.
        if (fetchFromDB) {
            Observable<List<Announcement>> concat = Observable.concat(getCachedAnnouncements(), observable);
            return concat;
        } else {
            return observable;
        }
    }


    /**
     * Returns null if the database, DAO or query result is null. Otherwise it returns a stream
     * that emits the stored announcements once and completes, without touching the subject.
     */
    private final Observable<List<Announcement>> getCachedAnnouncements() {
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null) {
            return null;
        }

        AnnouncementDao announcementDao = roomDatabase.getAnnouncementDao();
        if (announcementDao == null) {
            return null;
        }

        Single<List<Announcement>> getAnnouncementSingle = announcementDao.getAnnouncements();
        if (getAnnouncementSingle == null) {
            return null;
        }

        return getAnnouncementSingle.toObservable();
    }

    /**
     * The first call triggers the lazy construction, and every later call returns that same
     * service.
     */
    private final YoyoService getService() {
        Lazy lazy = this.service$delegate;
        return (YoyoService) lazy.getValue();
    }

    /**
     * Callers still null-check the result at each use and skip their database work when it is
     * null.
     */
    private final ApplicationDatabase getRoomDatabase() {
        Lazy lazy = this.roomDatabase$delegate;
        return (ApplicationDatabase) lazy.getValue();
    }
}
