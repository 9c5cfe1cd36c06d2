/*
 * Keeps only activities whose payload is non-null, in their original order, in a new list, leaving
 * the input untouched. For [a with payload, b without, c with] it returns [a, c]. An empty input,
 * or one where no activity has a payload, gives an empty list.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

final class PayloadActivityFilter implements Function<List<Activity>, List<Activity>> {
	public static final PayloadActivityFilter INSTANCE = new PayloadActivityFilter();

	@Override
	public List<Activity> apply(List<Activity> it) {
		return filterActivitiesWithPayload(it);
	}

	public final List<Activity> filterActivitiesWithPayload(List<Activity> it) {
		Iterable iterable = it;
		Collection destination = new ArrayList();

		for (Object element : iterable) {
			if ((((Activity)element).getPayload() != null)) {
				destination.add(element);
			}
		}

		return (List)destination;
	}
}
