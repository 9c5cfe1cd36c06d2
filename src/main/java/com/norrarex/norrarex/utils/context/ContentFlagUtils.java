/*
 * Recognises two onboarding content flags by name; a flag with a null name matches neither.
 */
package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ContentFlagUtils {
    public static final boolean isAppUpdateOnboarding(ContentFlag $this$isAppTutorial, String appTag) {
        Intrinsics.checkParameterIsNotNull($this$isAppTutorial, "$this$isAppTutorial");
        Intrinsics.checkParameterIsNotNull(appTag, "appTag");
        String name = $this$isAppTutorial.getName();
        boolean result;
        if (name != null) {
            Object[] formatArgs = {appTag};
            String expectedName = String.format("relevant-app-update-onboarding-%s", Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(expectedName, "java.lang.String.format(this, *args)");
            // The third argument makes the comparison ignore case, so appTag "v2" also matches a
            // flag named "Relevant-App-Update-Onboarding-V2".
            result = kotlin.text.StringsKt.equals(name, expectedName, true);
        } else {
            result = false;
        }
        return result;
    }

    public static final boolean isChallengesOnboarding(ContentFlag $this$isChallengesOnboarding) {
        Intrinsics.checkParameterIsNotNull($this$isChallengesOnboarding, "$this$isChallengesOnboarding");
        String name = $this$isChallengesOnboarding.getName();
        boolean result;
        if (name != null) {
            // Unlike the app-update check, this match is exact and case-sensitive.
            result = name.equals("show-challenges-onboarding");
        } else {
            result = false;
        }
        return result;
    }
}
