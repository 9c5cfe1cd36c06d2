/*
 * Service type for the detail screen, with no methods.
 */
package com.norrarex.norrarex.stampcard2;

public interface StampCardService {

}
