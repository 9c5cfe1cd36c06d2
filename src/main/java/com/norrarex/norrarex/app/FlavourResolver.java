/*
 * Resolves which AppConfig constant the running build is, serving as the initializer of
 * AppConfig's fromFlavour Lazy, by comparing the constants' flavour names with the literal "yoyo".
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FlavourResolver extends Lambda implements Function0 {
    public static final FlavourResolver INSTANCE = new FlavourResolver();

    @Override
    public Object invoke() {
        return resolve();
    }

    // Picks the config whose flavour is "yoyo", falling back to YOYO.
    public final AppConfig resolve() {
        // Checks fourteen constants in declaration order, skipping YOYO, and stops at the first
        // flavour equal to "yoyo". With AppConfig's flavour table none matches (CAFFE_NERO gives
        // "nero", YOYO_GO gives "yoyogo", and so on), so the chain ends at YOYO.
        // Intrinsics.areEqual is a null-safe equality check, and each getFlavour call also fills
        // that constant's flavour Lazy.
        return Intrinsics.areEqual("yoyo", AppConfig.CAFFE_NERO.getFlavour()) ? AppConfig.CAFFE_NERO : Intrinsics.areEqual("yoyo", AppConfig.HARRIS_HOOLE.getFlavour()) ? AppConfig.HARRIS_HOOLE : Intrinsics.areEqual("yoyo", AppConfig.PAUL.getFlavour()) ? AppConfig.PAUL : Intrinsics.areEqual("yoyo", AppConfig.NEW_CAFFE_NERO.getFlavour()) ? AppConfig.NEW_CAFFE_NERO : Intrinsics.areEqual("yoyo", AppConfig.NEW_HARRIS_HOOLE.getFlavour()) ? AppConfig.NEW_HARRIS_HOOLE : Intrinsics.areEqual("yoyo", AppConfig.COFFEE_ONE.getFlavour()) ? AppConfig.COFFEE_ONE : Intrinsics.areEqual("yoyo", AppConfig.ESS.getFlavour()) ? AppConfig.ESS : Intrinsics.areEqual("yoyo", AppConfig.HEAVENLY_DESSERTS.getFlavour()) ? AppConfig.HEAVENLY_DESSERTS : Intrinsics.areEqual("yoyo", AppConfig.SIMMONS.getFlavour()) ? AppConfig.SIMMONS : Intrinsics.areEqual("yoyo", AppConfig.COCO_DI_MAMA.getFlavour()) ? AppConfig.COCO_DI_MAMA : Intrinsics.areEqual("yoyo", AppConfig.YOYO_GO.getFlavour()) ? AppConfig.YOYO_GO : Intrinsics.areEqual("yoyo", AppConfig.DIRECT.getFlavour()) ? AppConfig.DIRECT : Intrinsics.areEqual("yoyo", AppConfig.COSTCUTTER.getFlavour()) ? AppConfig.COSTCUTTER : Intrinsics.areEqual("yoyo", AppConfig.BLACK_SHEEP.getFlavour()) ? AppConfig.BLACK_SHEEP : AppConfig.YOYO;
    }

    FlavourResolver() {
        super(0);
    }

}
