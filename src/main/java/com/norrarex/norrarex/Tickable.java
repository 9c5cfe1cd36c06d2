/*
 * Declares one callback, tick, that takes nothing and returns nothing.
 */
package com.norrarex.norrarex;

public interface Tickable {
    void tick();
}
