/*
 * Interface with no members, usable only as a type tag.
 */
package com.norrarex.norrarex.home;

public interface HomeFragmentMarker {
}
