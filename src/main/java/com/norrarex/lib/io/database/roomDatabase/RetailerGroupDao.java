/*
 * Declares the storage operations for RetailerGroup rows: a bulk insert, deletes filtered by a
 * type string, a selected flag or both, and reads returned as RxJava Singles of lists.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import io.reactivex.Single;

import java.util.List;

public interface RetailerGroupDao {

    void insertAll(List<RetailerGroup> retailerGroupList);

    void deleteSelectedByType(String type);

    void deleteUnselectedByType(String type);

    void deleteSelected();

    void deleteUnselected();

    void deleteByType(int type);

    Single<List<RetailerGroup>> getAll();

    Single<List<RetailerGroup>> getSelected();

    Single<List<RetailerGroup>> getUnselected();

    Single<List<RetailerGroup>> getByType(String type);

}
