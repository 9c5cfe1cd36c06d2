/*
 * Type for stamp card operations; it declares no methods.
 */
package com.norrarex.norrarex.stampcard;

public interface StampCardService {
}
