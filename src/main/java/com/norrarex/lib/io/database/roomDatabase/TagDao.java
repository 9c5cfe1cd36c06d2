/*
 * Declares bulk insert, full delete and a deferred Single read of all stored tags.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Single;

import java.util.List;

public interface TagDao {
	void insert(List<Tag> tags);

	void clearAll();

	Single<List<Tag>> getAll();
}
