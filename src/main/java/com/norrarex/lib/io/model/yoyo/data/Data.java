package com.norrarex.lib.io.model.yoyo.data;

/**
 * The payload type of an API response envelope (Response, ResponseList, ResponseWithMeta).
 */
public interface Data {
}
