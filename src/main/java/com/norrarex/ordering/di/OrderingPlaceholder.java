/*
 * Declares an empty final class with no members, constructors or behaviour.
 */
package com.norrarex.ordering.di;

public final class OrderingPlaceholder {
}
