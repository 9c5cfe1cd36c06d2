/*
 * Data payload holding a list of UserFeedback entries, exposed to Gson as userFeedbacks.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserFeedback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataUserFeedback implements Data {

    @Expose
    private final List<UserFeedback> userFeedbacks;

    public DataUserFeedback(@NotNull List<UserFeedback> userFeedbacks) {
        // Throws on a null list; otherwise the list is stored as given, so empty lists or
        // duplicate entries pass through unchanged.
        Intrinsics.checkParameterIsNotNull(userFeedbacks, "userFeedbacks");
        this.userFeedbacks = userFeedbacks;
    }

    @NotNull
    public final List<UserFeedback> getUserFeedbacks() {
        return userFeedbacks;
    }
}
