/*
 * Declares bulk insert, full delete and a deferred Single read of every stored Term.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Term;

import io.reactivex.Single;

import java.util.List;

public interface TermDao {
	void insert(List<Term> promos);

	void clearAll();

	Single<List<Term>> getAll();
}
