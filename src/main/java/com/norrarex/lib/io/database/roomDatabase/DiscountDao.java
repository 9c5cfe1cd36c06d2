/*
 * Discount table operations: batch insert, clearing all rows or one retailer's rows, and an RxJava
 * Single that reads every row.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Discount;

import io.reactivex.Single;

import java.util.List;

public interface DiscountDao
{
	void insert(List<Discount> discounts);

	void deleteAll();

	void deleteByRetailerId(int retailerId);

	Single<List<Discount>> getAllDiscounts();
}
