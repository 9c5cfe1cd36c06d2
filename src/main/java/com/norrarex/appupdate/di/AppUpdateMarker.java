/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.norrarex.appupdate.di;

public interface AppUpdateMarker {
}
