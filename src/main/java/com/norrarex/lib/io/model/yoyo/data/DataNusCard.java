/*
 * Wraps a list of NusCard items as a Data payload. A null list is rejected and the given list is
 * kept without copying.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.NusCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataNusCard implements Data {

    public final List<NusCard> getNusCards() {
        return nusCards;
    }

    public DataNusCard(@NotNull List<NusCard> nusCards) {
        Intrinsics.checkParameterIsNotNull(nusCards, "nusCards");
        this.nusCards = nusCards;
    }

    @Expose
    private final List<NusCard> nusCards;

}
