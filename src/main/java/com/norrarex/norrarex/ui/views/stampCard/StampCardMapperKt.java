/*
 * Builds the two display models for a StampCard: toDetails returns a HorizontalStampCard and
 * toVerticalDetails returns a VerticalStampCard2. Both read max, count and stamps from the card,
 * and both turn a null stamp array into an empty list, so neither model is given null stamps.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.List;

public final class StampCardMapperKt {
    /**
     * firstValue and secondValue pass through unchanged and may be null.
     */
    public static final HorizontalStampCard toDetails(StampCard toDetails, Integer firstValue, Integer secondValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toDetails, "$this$toDetails");
        // The horizontal card gets one slot more than getMax, so a max of 9 gives maxStamp 10;
        // toVerticalDetails passes max unchanged.
        int maxStamp = 1 + toDetails.getMax();
        int count = toDetails.getCount();
        StampItem[] stamps = toDetails.getStamps();
        if (stamps == null) {
            stamps = new StampItem[0];
        }
        return new HorizontalStampCard(maxStamp, count, firstValue, secondValue, kotlin.collections.ArraysKt.asList(stamps));
    }

    public static final VerticalStampCard2 toVerticalDetails(StampCard toVerticalDetails) {
        List list;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toVerticalDetails, "$this$toVerticalDetails");
        int maxStamp = toVerticalDetails.getMax();
        StampItem[] stamps = toVerticalDetails.getStamps();
        if (stamps != null) {
            list = kotlin.collections.ArraysKt.toList(stamps);
        } else {
            list = null;
        }
        // When stamps is null, the list comes from kotlin.collections.CollectionsKt.emptyList() instead.
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        return new VerticalStampCard2(maxStamp, list, toVerticalDetails.getCount());
    }
}
