/*
 * Turns a raw open-entry response into an OpenEntry carrying the vouchers, the third-party prize
 * name and image, and the game session URL.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.PrizeThirdParty;
import com.norrarex.lib.io.model.yoyo.ThirdPartyOpenEntry;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class OpenEntryMapper implements Function<Response<DataOpenEntry>, OpenEntry> {
	public static final OpenEntryMapper INSTANCE = new OpenEntryMapper();

	@Override
	public OpenEntry apply(Response<DataOpenEntry> it) {
		return toOpenEntry(it);
	}

	public final OpenEntry toOpenEntry(Response<DataOpenEntry> it) {
		Integer[] vouchers = it.getData().getVouchers();
		ThirdPartyOpenEntry thirdPartyPrize = it.getData().getThirdPartyPrize();
		String name;
		// A missing prize or a missing field becomes an empty string, so PrizeThirdParty always
		// gets non-null text. For a prize named "Cap" with no image the result is
		// PrizeThirdParty("Cap", ""). Vouchers and the URL pass through unchanged, null included.
		if (thirdPartyPrize == null || (name = thirdPartyPrize.getName()) == null) {
			name = "";
		}
		ThirdPartyOpenEntry prizeForImage = it.getData().getThirdPartyPrize();
		String image;
		if (prizeForImage == null || (image = prizeForImage.getImage()) == null) {
			image = "";
		}
		return new OpenEntry(
				vouchers,
				new PrizeThirdParty(name, image),
				it.getData().getGameSessionUrl());
	}
}
