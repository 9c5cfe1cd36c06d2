/*
 * Declares retailer group lookups by type, by type and group id, and from two cached subjects, a
 * main one and a backup.
 */
package com.norrarex.norrarex.retailergroup;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import io.reactivex.Observable;

import java.util.List;

public interface RetailerGroupRepository {

    Observable<List<RetailerGroup>> getRetailerGroupsByTypeAndId(int retailGroupId, String retailerType);

    Observable<List<RetailerGroup>> getRetailerGroupsByType(String retailerType);

    Observable<List<RetailerGroup>> getRetailerGroupsFromSubject();

    Observable<List<RetailerGroup>> getRetailerGroupsBackupFromSubject();
}
