/*
 * Orders Dates newest first, so sorting with it gives descending order.
 */
package com.norrarex.norrarex.utils;

import java.util.Comparator;
import java.util.Date;

public final class DescendingDateComparator implements Comparator {
	@Override
	public int compare( Object first, Object second ) {
		// The arguments are cast to Date, so an argument of any other type throws
		// ClassCastException.
		return compareDates( (Date) first, (Date) second );
	}

	public int compareDates( Date o1, Date o2 ) {

		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull( o1, "o1" );
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull( o2, "o2" );

		// An earlier first date returns +1 and sorts after the later one; equal instants return 0.
		return o1.before( o2 )
		       ? +1
		       : o1.after( o2 )
		         ? -1
		         : 0;

	}
}
