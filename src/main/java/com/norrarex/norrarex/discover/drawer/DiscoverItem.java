/*
 * Empty base type for drawer rows; OutletItem extends it.
 */
package com.norrarex.norrarex.discover.drawer;

public abstract class DiscoverItem {
}
