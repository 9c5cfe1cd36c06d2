/*
 * Implements RetailerSpaceApi by building each request the same way: take the session user from
 * SessionRepository, call YoyoService with the user's token and the fixed string "v5", unwrap HTTP
 * errors through HttpErrors, extract the list from the response, then publish it to LocalDataCache
 * and store it. Space lists are stored through the SQLiteOpenHelper tables, groups through the
 * Room DAO. Errors that ErrorUtils reports as network errors are logged and re-emitted; other
 * errors go to the AppUpdateListener, and some requests then fall back to stored data. The service
 * and the Room database are both created lazily on first use.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import android.util.Log;

import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.RetailerGroupDao;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.body.BodyRetailerSpace;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RetailerRepository implements RetailerSpaceApi {

    public RetailerRepository() {
    }

    @Override
    public Observable<List<RetailerSpace>> getRetailerSpaces() {

        // Nothing runs until subscription; flatMap issues one request per session user that
        // SessionRepository emits.
        Observable sessionObservable =
                SessionRepository.INSTANCE.getSessionUser()
                        .flatMap(new Function() {
                            public final Observable fetchRetailerSpaces(UserIdAndToken userIdAndToken) {
                                return getUserService().getUserRetailerSpaces(userIdAndToken.getUserToken(), "v5", userIdAndToken.getUserId());
                            }

                            @Override
                            public Object apply(Object obj) {
                                return fetchRetailerSpaces((UserIdAndToken) obj);
                            }
                        });
        // The list reaches the cache subject before it replaces RetailerSpaceTable, because
        // doOnNext callbacks run in the order attached. The final sort also runs on fallback
        // lists, which SortSpacesMapper has already sorted by the same key.
        Observable<List<RetailerSpace>> apiObservable =
                HttpErrors.onHttpErrorParseBody(sessionObservable)
                        .map(TypedSpacesExtractor.INSTANCE)
                        .doOnNext(TypedSpaceCacheConsumer.INSTANCE)
                        .doOnNext(TypedSpaceDbWriter.INSTANCE)
                        .onErrorResumeNext(new Function() {
                            // By this point the stored part of the concat has already completed. A
                            // network error ends the stream with that error. Any other error is
                            // swallowed and replaced by a new read of RetailerSpaceTable, so the
                            // subscriber gets the stored list a second time and sees normal
                            // completion.
                            public final ObservableSource<? extends List<RetailerSpace>> handleError(Throwable throwable) {
                                if (ErrorUtils.isNetworkError(throwable)) {
                                    ErrorUtils.logError(throwable);
                                    return Observable.error(throwable);
                                } else {
                                    AppUpdateListener updateListener = SessionManager.INSTANCE.getAppUpdateListener();

                                    if (updateListener != null) {
                                        updateListener.onError(throwable);
                                    }

                                    return loadSpacesFromDb();
                                }
                            }

                            @Override
                            public Object apply(Object obj) {
                                return handleError((Throwable) obj);
                            }
                        })
                        .map(SortTypedSpacesMapper.INSTANCE);

        // stored spaces first, then the ones from the API
        return Observable.concat(loadSpacesFromDb(), apiObservable);
    }


    /**
     * Fetches spaces near the given coordinates, or the full list when both are null. Only the
     * unfiltered case uses storage: it alone is cached, saved to AllRetailerSpacesTable, used as
     * the fallback on non-network errors and, when getFromDatabase is true, emitted from storage
     * ahead of the request. Example: latitude 48.1 with longitude null is a located search, so
     * nothing is stored and any error is re-emitted.
     */
    @Override
    public Observable<List<RetailerSpace>> getAllRetailerSpaces(boolean getFromDatabase, final Double latitude, final Double longitude) {
        Observable sessionObservable = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.fetchNearbySpaces((UserIdAndToken) obj);
            }

            public final Observable fetchNearbySpaces(UserIdAndToken it) {
                return RetailerRepository.this.getUserService().getNearbyRetailerSpaces(it.getUserToken(), "v5", latitude, longitude);
            }
        });
        // New NearbyCacheConsumer and NearbyDbWriter instances carry the coordinates so that each
        // can skip located results on its own.
        Observable apiObservable = HttpErrors.onHttpErrorParseBody(sessionObservable).map(SpacesNearbyExtractor.INSTANCE).doOnNext(new NearbyCacheConsumer(latitude, longitude)).doOnNext(new NearbyDbWriter(latitude, longitude)).onErrorResumeNext(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.handleError((Throwable) obj);
            }

            public final ObservableSource<? extends List<RetailerSpace>> handleError(Throwable error) {
                Object result;
                if (ErrorUtils.isNetworkError(error)) {
                    ErrorUtils.logError(error);
                    result = Observable.error(error);
                } else {
                    AppUpdateListener updateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (updateListener != null) {
                        updateListener.onError(error);
                    }

                    // This fallback comes from loadAllSpacesFromDb, which does no sorting, and
                    // neither does this chain.
                    if (latitude == null && longitude == null) {
                        result = loadAllSpacesFromDb();
                    } else {
                        result = Observable.error(error);
                    }
                }

                return (ObservableSource) result;
            }
        });
        // concat subscribes to the request only after the stored read completes.
        // AllSpacesDbSubscriber completes even when its query throws, so the request still runs.
        if (getFromDatabase && latitude == null && longitude == null) {
            apiObservable = Observable.concat(loadAllSpacesFromDb(), apiObservable);
        }

        return apiObservable;
    }


    /**
     * Sends the ids in a BodyRetailerSpace to bulkAddRetailerSpaces and emits the space list in
     * the reply. That list is published to the retailer-space subject and replaces the contents of
     * RetailerSpaceTable. Errors are always re-emitted, never replaced by stored data.
     */
    @Override
    public Observable<List<RetailerSpace>> getRetailerSpacesByIds(final Integer[] retailerIds) {
        Observable sessionObservable = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.fetchRetailerSpacesByIds((UserIdAndToken) obj);
            }

            public final Observable fetchRetailerSpacesByIds(UserIdAndToken it) {
                return RetailerRepository.this.getUserService().bulkAddRetailerSpaces(it.getUserToken(), "v5", it.getUserId(), new BodyRetailerSpace(retailerIds));
            }
        });
        Observable apiObservable = HttpErrors.onHttpErrorParseBody(sessionObservable).map(SpacesExtractor.INSTANCE).doOnNext(SpaceCacheConsumer.INSTANCE).doOnNext(SpaceDbWriter.INSTANCE).onErrorResumeNext(SpaceErrorHandler.INSTANCE);
        return apiObservable;
    }

    /**
     * Sends the ids to bulkDeleteRetailerSpaces. The reply list is handled exactly like the
     * bulk-add reply, including replacing RetailerSpaceTable, and errors are likewise always
     * re-emitted.
     */
    @Override
    public Observable<List<RetailerSpace>> getRetailerSpacesByIdList(final Integer[] retailerIds) {
        Observable sessionObservable = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.fetchRetailerSpacesByIdList((UserIdAndToken) obj);
            }

            public final Observable fetchRetailerSpacesByIdList(UserIdAndToken it) {
                return RetailerRepository.this.getUserService().bulkDeleteRetailerSpaces(it.getUserToken(), "v5", it.getUserId(), new BodyRetailerSpace(retailerIds));
            }
        });
        Observable apiObservable = HttpErrors.onHttpErrorParseBody(sessionObservable).map(SpacesByIdsExtractor.INSTANCE).doOnNext(SpacesByIdsCacheConsumer.INSTANCE).doOnNext(SpacesByIdsDbWriter.INSTANCE).onErrorResumeNext(SpacesByIdsErrorHandler.INSTANCE);
        return apiObservable;
    }

    /**
     * Fetches groups of the given type, or with a null type when none is given, and merges them
     * into the Room table through saveGroupsToDb. A non-network error falls back to the stored
     * groups for the same type.
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroups(final String type) {
        Observable sessionObservable = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.fetchRetailerGroups((UserIdAndToken) obj);
            }

            public final Observable fetchRetailerGroups(UserIdAndToken it) {
                return RetailerRepository.this.getUserService().getRetailerGroups(it.getUserToken(), "v5", type);
            }
        });
        Observable apiObservable = HttpErrors.onHttpErrorParseBody(sessionObservable).map(TypedGroupsExtractor.INSTANCE).doOnNext(new Consumer() {
            @Override
            public void accept(Object obj) {
                this.persistGroups((List) obj);
            }

            public final void persistGroups(List<RetailerGroup> retailerGroups) {
                // opens the database before writing
                YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

                // Any exception from the save is logged and swallowed, so subscribers still
                // receive the fetched groups.
                try {
                    saveGroupsToDb(retailerGroups, type);
                } catch (Exception e) {
                    Log.e("SQLite", "some serious exception", e);
                }
            }
        }).onErrorResumeNext(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.handleError((Throwable) obj);
            }

            public final ObservableSource<? extends List<RetailerGroup>> handleError(Throwable error) {
                Object result;
                if (ErrorUtils.isNetworkError(error)) {
                    ErrorUtils.logError(error);
                    result = Observable.error(error);
                } else {
                    AppUpdateListener updateListener = SessionManager.INSTANCE.getAppUpdateListener();

                    if (updateListener != null) {
                        updateListener.onError(error);
                    }

                    result = loadGroupsFromDb(type);
                }

                return (ObservableSource) result;
            }
        });
        return apiObservable;
    }

    /**
     * Refreshes unselected groups while keeping selected ones. Stored unselected groups of this
     * type, or all of them when type is null, are deleted. Each fetched group is then inserted
     * unless a stored selected group has the same id. Example: fetched ids 1, 2 and 3 with stored
     * selected id 2 inserts groups 1 and 3.
     */
    private final void saveGroupsToDb(List<RetailerGroup> retailerGroups, String type) {
        if (type != null) {
            ApplicationDatabase database = getRoomDatabase();
            if (database != null) {
                RetailerGroupDao retailerGroupDao = database.getRetailerGroupDao();
                if (retailerGroupDao != null) {
                    retailerGroupDao.deleteUnselectedByType(type);
                }
            }
        } else {
            ApplicationDatabase database = getRoomDatabase();
            if (database != null) {
                RetailerGroupDao retailerGroupDao = database.getRetailerGroupDao();
                if (retailerGroupDao != null) {
                    retailerGroupDao.deleteUnselected();
                }
            }
        }

        // blockingGet waits on the thread that delivers the API result. If the database, DAO or
        // query is unavailable, groupsFromDB stays null and every fetched group is inserted.
        ApplicationDatabase database = getRoomDatabase();
        RetailerGroupDao retailerGroupDao;
        io.reactivex.Single<List<RetailerGroup>> selectedSource;
        List<RetailerGroup> groupsFromDB;
        if (database != null && (retailerGroupDao = database.getRetailerGroupDao()) != null
                && (selectedSource = retailerGroupDao.getSelected()) != null) {
            groupsFromDB = selectedSource.blockingGet();
        } else {
            groupsFromDB = null;
        }

        // keep only the groups that are not stored as selected
        Collection<RetailerGroup> newGroups = new ArrayList<>();
        Iterator<RetailerGroup> groupIterator = retailerGroups.iterator();

        while (groupIterator.hasNext()) {
            RetailerGroup groupFromDB = null;
            RetailerGroup group = groupIterator.next();
            if (groupsFromDB != null) {
                Iterator<RetailerGroup> iterator = groupsFromDB.iterator();
                while (iterator.hasNext()) {
                    RetailerGroup storedGroup = iterator.next();
                    // The first stored match ends the inner scan; the cost is fetched count times
                    // stored count.
                    if (group.getId() == storedGroup.getId()) {
                        groupFromDB = storedGroup;
                        break;
                    }
                }
            }

            if (groupFromDB == null) {
                newGroups.add(group);
            }
        }

        List<RetailerGroup> filteredList = (List<RetailerGroup>) newGroups;

        database = getRoomDatabase();
        if (database != null) {
            retailerGroupDao = database.getRetailerGroupDao();
            if (retailerGroupDao != null) {
                // Selected rows are neither deleted nor re-inserted, so their stored data is left
                // as it was.
                retailerGroupDao.insertAll(filteredList);
            }
        }

    }

    /**
     * Stores the reply of a group update as the selected set. The steps run in this order: flag
     * every fetched group as selected, delete the stored selected groups (of this type, or all),
     * call deleteByType for each stored unselected group whose id was fetched, then insert the
     * fetched groups except those whose id is still stored as unselected.
     */
    private final void saveSelectedGroups(List<RetailerGroup> retailerGroups, String type) {
        ApplicationDatabase database = getRoomDatabase();
        RetailerGroupDao retailerGroupDao;
        io.reactivex.Single<List<RetailerGroup>> unselectedSource;
        List<RetailerGroup> unselectedGroups;
        // This snapshot is taken before any delete, and only it decides which unselected rows get
        // removed below.
        if (database != null && (retailerGroupDao = database.getRetailerGroupDao()) != null
                && (unselectedSource = retailerGroupDao.getUnselected()) != null) {
            unselectedGroups = unselectedSource.blockingGet();
        } else {
            unselectedGroups = null;
        }

        Iterator<RetailerGroup> groupIterator = retailerGroups.iterator();

        while (groupIterator.hasNext()) {
            RetailerGroup group = groupIterator.next();
            // This changes the fetched objects themselves, and they are the same objects that
            // doOnNext passes on to subscribers.
            group.setSelected(true);
        }

        if (type != null) {
            database = getRoomDatabase();
            if (database != null) {
                retailerGroupDao = database.getRetailerGroupDao();
                if (retailerGroupDao != null) {
                    retailerGroupDao.deleteSelectedByType(type);
                }
            }
        } else {
            database = getRoomDatabase();
            if (database != null) {
                retailerGroupDao = database.getRetailerGroupDao();
                if (retailerGroupDao != null) {
                    retailerGroupDao.deleteSelected();
                }
            }
        }

        // stored unselected groups that came back from the API
        List<RetailerGroup> unselectedGroupsToDeleteByType;
        // Example: stored unselected ids 5 and 7 with fetched ids 5 and 9 give one match, 5, so
        // deleteByType is called once, with id 5.
        if (unselectedGroups != null) {
            Collection<RetailerGroup> matchingGroups = new ArrayList<>();
            Iterator<RetailerGroup> unselectedIterator = unselectedGroups.iterator();

            while (unselectedIterator.hasNext()) {
                RetailerGroup unselectedGroup = unselectedIterator.next();
                RetailerGroup match = null;
                Iterator<RetailerGroup> iterator = retailerGroups.iterator();
                while (iterator.hasNext()) {
                    RetailerGroup group = iterator.next();
                    if (group.getId() == unselectedGroup.getId()) {
                        match = group;
                        break;
                    }
                }

                if (match != null) {
                    matchingGroups.add(unselectedGroup);
                }
            }

            unselectedGroupsToDeleteByType = (List<RetailerGroup>) matchingGroups;
        } else {
            unselectedGroupsToDeleteByType = null;
        }

        if (unselectedGroupsToDeleteByType != null) {
            Iterator<RetailerGroup> deleteIterator = unselectedGroupsToDeleteByType.iterator();

            while (deleteIterator.hasNext()) {
                RetailerGroup group = deleteIterator.next();

                database = getRoomDatabase();
                if (database != null) {
                    retailerGroupDao = database.getRetailerGroupDao();
                    if (retailerGroupDao != null) {
                        retailerGroupDao.deleteByType(group.getId());
                    }
                }
            }
        }

        // The second read comes after the deletes, so a row removed above no longer blocks its
        // insert. In the example, if 5 is gone, both 5 and 9 are inserted.
        database = getRoomDatabase();
        if (database != null && (retailerGroupDao = database.getRetailerGroupDao()) != null
                && (unselectedSource = retailerGroupDao.getUnselected()) != null) {
            unselectedGroups = unselectedSource.blockingGet();
        } else {
            unselectedGroups = null;
        }

        // keep only the groups that are not stored as unselected
        Collection<RetailerGroup> newGroups = new ArrayList<>();
        Iterator<RetailerGroup> newGroupIterator = retailerGroups.iterator();

        while (newGroupIterator.hasNext()) {
            RetailerGroup groupFromDB = null;
            RetailerGroup group = newGroupIterator.next();
            if (unselectedGroups != null) {
                Iterator<RetailerGroup> iterator = unselectedGroups.iterator();
                while (iterator.hasNext()) {
                    RetailerGroup storedGroup = iterator.next();
                    if (group.getId() == storedGroup.getId()) {
                        groupFromDB = storedGroup;
                        break;
                    }
                }
            }

            if (groupFromDB == null) {
                newGroups.add(group);
            }
        }

        List<RetailerGroup> filteredListUnselected = (List<RetailerGroup>) newGroups;

        database = getRoomDatabase();
        if (database != null) {
            retailerGroupDao = database.getRetailerGroupDao();
            if (retailerGroupDao != null) {
                retailerGroupDao.insertAll(filteredListUnselected);
            }
        }

    }

    /**
     * Wraps the Room Single for groups of this type, or for all groups when type is null, as an
     * Observable that emits one list. Returns null, not an empty Observable, when the database,
     * DAO or query is missing.
     */
    private final Observable<List<RetailerGroup>> loadGroupsFromDb(String type) {
        Observable sql = null;
        if (type != null) {
            ApplicationDatabase database = getRoomDatabase();
            if (database != null) {
                RetailerGroupDao retailerGroupDao = database.getRetailerGroupDao();
                if (retailerGroupDao != null) {
                    io.reactivex.Single<List<RetailerGroup>> groupsSource = retailerGroupDao.getByType(type);
                    if (groupsSource != null) {
                        sql = groupsSource.toObservable();
                    }
                }
            }
        } else {
            ApplicationDatabase database = getRoomDatabase();
            if (database != null) {
                RetailerGroupDao retailerGroupDao = database.getRetailerGroupDao();
                if (retailerGroupDao != null) {
                    io.reactivex.Single<List<RetailerGroup>> groupsSource = retailerGroupDao.getAll();
                    if (groupsSource != null) {
                        sql = groupsSource.toObservable();
                    }
                }
            }
        }

        return sql;
    }


    /**
     * Sends groupId to updateRetailerGroup for the session user and stores the groups in the reply
     * through saveSelectedGroups; type only limits which stored selected groups are cleared.
     * Errors go through GroupErrorHandler and are always re-emitted.
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsForSpace(final int groupId, final String type) {
        Observable sessionObservable = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return this.fetchUpdatedGroups((UserIdAndToken) obj);
            }

            public final Observable fetchUpdatedGroups(UserIdAndToken it) {
                return RetailerRepository.this.getUserService().updateRetailerGroup(it.getUserToken(), "v5", it.getUserId(), groupId);
            }
        });
        Observable apiObservable = HttpErrors.onHttpErrorParseBody(sessionObservable).map(GroupsExtractor.INSTANCE).doOnNext(new Consumer() {
            @Override
            public void accept(Object obj) {
                this.persistSelectedGroups((List) obj);
            }

            public final void persistSelectedGroups(List<RetailerGroup> retailerGroups) {
                // opens the database before writing
                YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

                // Storage failures are only logged, so the fetched groups are still emitted.
                try {
                    saveSelectedGroups(retailerGroups, type);
                } catch (Exception e) {
                    Log.e("SQLite", "some serious exception", e);
                }
            }
        }).onErrorResumeNext(GroupErrorHandler.INSTANCE);
        return apiObservable;
    }

    /**
     * Reads AllRetailerSpacesTable, which holds only the list fetched without coordinates. The result
     * is not sorted.
     */
    private final Observable<List<RetailerSpace>> loadAllSpacesFromDb() {
        // Observable.create defers the query to subscription, so each subscriber reads the table
        // again on its own subscribing thread.
        Observable<List<RetailerSpace>> observable = Observable.create(new AllSpacesDbSubscriber<RetailerSpace>());
        return observable;
    }

    private final Observable<List<RetailerSpace>> loadSpacesFromDb() {
        Observable<List<RetailerSpace>> observable = Observable.create(new DbSpacesSubscriber<RetailerSpace>());
        // A failed query emits only completion, so this sort then has nothing to process.
        return observable.map(SortSpacesMapper.INSTANCE);
    }

    private final YoyoService getUserService() {
        return (YoyoService) this.userService.getValue();
    }

    private final ApplicationDatabase getRoomDatabase() {
        return (ApplicationDatabase) this.roomDatabase.getValue();
    }

    /**
     * Each value is built by its provider on the first getValue and then cached for this
     * repository; Kotlin's default lazy mode lets only one thread run the initializer.
     */
    private final Lazy userService = LazyKt.lazy((Function0) UserServiceProvider.INSTANCE);
    private final Lazy roomDatabase = LazyKt.lazy((Function0) DatabaseProvider.INSTANCE);

}
