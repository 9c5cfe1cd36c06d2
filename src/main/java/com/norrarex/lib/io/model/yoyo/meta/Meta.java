package com.norrarex.lib.io.model.yoyo.meta;

/**
 * The meta block of an API response (ResponseWithMeta).
 */
public interface Meta {
}
