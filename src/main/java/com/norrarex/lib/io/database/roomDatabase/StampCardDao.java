/*
 * Declares StampCard storage: a bulk insert, deletes by id or of every row, and a Single that
 * reads all rows.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.Single;

import java.util.List;

public interface StampCardDao {

    void insert(List<StampCard> stampCards);

    void deleteById(long id);

    Single<List<StampCard>> getAll();

    void deleteAll();

}
