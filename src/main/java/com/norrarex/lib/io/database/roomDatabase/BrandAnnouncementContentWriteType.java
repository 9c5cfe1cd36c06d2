/*
 * Gson TypeToken for BrandAnnouncementContent, used by RoomConverters when writing that object out
 * as JSON text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;

public final class BrandAnnouncementContentWriteType extends TypeToken<BrandAnnouncementContent> {
	BrandAnnouncementContentWriteType() { }
}
