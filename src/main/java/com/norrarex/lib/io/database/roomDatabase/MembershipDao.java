/*
 * Membership table operations: insert a list, clear every row, and read all rows through an RxJava
 * Single.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.Single;

import java.util.List;

public interface MembershipDao
{
	void insert(List<Membership> memberships);

	void deleteAll();

	Single<List<Membership>> getAllMemberships();
}
