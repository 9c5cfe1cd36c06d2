/*
 * Kinds of places list entries, each with a fixed int code: university 0, workplace 1, store 2.
 */
package com.norrarex.norrarex.places;

public enum SpaceType {
    UNIVERSITY(0),
    WORKPLACE(1),
    STORE(2);

    private final int code;

    private SpaceType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
