/*
 * Answers whether getCurrent resolved to COCO_DI_MAMA. AppConfig wraps this singleton in the
 * isCocoDiMama Lazy, so Companion.isCocoDiMama reads a cached result.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CocoDiMamaCheck extends Lambda implements Function0 {
    public static final CocoDiMamaCheck INSTANCE = new CocoDiMamaCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.COCO_DI_MAMA;
    }

    CocoDiMamaCheck() {
        super(0);
    }

}
