package com.norrarex.norrarex.retailergroup;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.RetailerSpaceApi;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches RetailerGroups from the retailer requester and from cached subjects
 */
public final class RetailerGroupInteractor implements RetailerGroupRepository {

    private final RetailerSpaceApi retailerRequester;

    public RetailerGroupInteractor(RetailerSpaceApi retailerRequester) {
        Intrinsics.checkParameterIsNotNull(retailerRequester, "retailerRequester");
        this.retailerRequester = retailerRequester;
    }

    /**
     * @return RetailerGroups stored in a subject
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsFromSubject() {
        // The primary subject is the university retailer groups subject.
        return (Observable<List<RetailerGroup>>) getRetailerGroupsSubject();
    }

    /**
     * @return RetailerGroups stored in the backup subject
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsBackupFromSubject() {
        // The backup subject is the corporate retailer groups subject.
        return (Observable<List<RetailerGroup>>) getRetailerGroupsBackupSubject();
    }

    /**
     * @param retailerType - Type of the RetailerGroups to fetch
     * @return List of RetailerGroup from the requester
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsByType(String retailerType) {
        Intrinsics.checkParameterIsNotNull(retailerType, "retailerType");
        // Nothing is cached here, so every call makes a new request through the retailer API.
        return retailerRequester.getRetailerGroups(retailerType);
    }

    /**
     * @return List of RetailerGroup by retailerType and retailGroupId
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsByTypeAndId(int retailGroupId, String retailerType) {
        Intrinsics.checkParameterIsNotNull(retailerType, "retailerType");
        return retailerRequester.getRetailerGroupsForSpace(retailGroupId, retailerType);
    }

    /**
     * Exposes the subject itself, which getRetailerGroupsFromSubject returns cast to an
     * Observable.
     */
    public io.reactivex.subjects.BehaviorSubject<List<RetailerGroup>> getRetailerGroupsSubject() {
        return LocalDataCache.INSTANCE.getUserRetailerGroupsUniversitySubject();
    }

    /**
     * Exposes the subject itself, which getRetailerGroupsBackupFromSubject returns cast to an
     * Observable.
     */
    public io.reactivex.subjects.BehaviorSubject<List<RetailerGroup>> getRetailerGroupsBackupSubject() {
        return LocalDataCache.INSTANCE.getUserRetailerGroupsCorporateSubject();
    }
}
