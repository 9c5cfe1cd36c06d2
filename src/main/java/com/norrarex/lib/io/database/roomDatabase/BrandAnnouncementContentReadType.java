/*
 * Captures the BrandAnnouncementContent type as a Gson TypeToken so RoomConverters can read it
 * back from JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;

public final class BrandAnnouncementContentReadType extends TypeToken<BrandAnnouncementContent> {
	BrandAnnouncementContentReadType() { }
}
