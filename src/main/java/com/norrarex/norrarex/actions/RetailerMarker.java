/*
 * Empty class with no fields or methods beyond those from Object.
 */
package com.norrarex.norrarex.actions;

public class RetailerMarker {
}
