/*
 * Builds two lookup tables that turn an AppConfig constant into a small case number for switch
 * statements. Each table is indexed by the constant's ordinal and holds 1 to 15 for the fifteen
 * listed constants. Both tables are filled in the same static initializer with identical values.
 * Sizing each table from AppConfig.values().length keeps every ordinal in range.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.app.AppConfig;

/**
 * Holds only static tables, filled once when the class is initialized and before any code can read
 * them.
 */
public final class BrandSwitchMap {
    /**
     * Case numbers indexed by ordinal. A constant not assigned below keeps the array default of 0,
     * a value that no listed constant uses.
     */
    public static final int[] $SwitchMap$com$norrarex$norrarex$app$AppConfig = new int[AppConfig.values().length];
    /**
     * Has no initializer because it is assigned inside the static block; as a static final field
     * it must be assigned exactly once there.
     */
    public static final int[] $SwitchMap$com$norrarex$norrarex$app$AppConfig$;

    static {
        // Each line stores the constant's position in this list, not its ordinal: if the first
        // listed constant had ordinal 4, index 4 would receive 1. Reordering constants in
        // AppConfig keeps these numbers, because ordinals are read at initialization. Reordering
        // these lines would change them.
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.CAFFE_NERO.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.HARRIS_HOOLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.PAUL.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.ESS.ordinal()] = 4;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.NEW_CAFFE_NERO.ordinal()] = 5;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.NEW_HARRIS_HOOLE.ordinal()] = 6;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.COFFEE_ONE.ordinal()] = 7;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.YOYO.ordinal()] = 8;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.HEAVENLY_DESSERTS.ordinal()] = 9;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.SIMMONS.ordinal()] = 10;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.COCO_DI_MAMA.ordinal()] = 11;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.YOYO_GO.ordinal()] = 12;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.DIRECT.ordinal()] = 13;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.COSTCUTTER.ordinal()] = 14;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig[AppConfig.BLACK_SHEEP.ordinal()] = 15;
        // The second table is allocated only after the first is filled, and it receives the same
        // fifteen pairs, so the two tables agree at every ordinal.
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$ = new int[AppConfig.values().length];
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.CAFFE_NERO.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.HARRIS_HOOLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.PAUL.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.ESS.ordinal()] = 4;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.NEW_CAFFE_NERO.ordinal()] = 5;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.NEW_HARRIS_HOOLE.ordinal()] = 6;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.COFFEE_ONE.ordinal()] = 7;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.YOYO.ordinal()] = 8;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.HEAVENLY_DESSERTS.ordinal()] = 9;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.SIMMONS.ordinal()] = 10;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.COCO_DI_MAMA.ordinal()] = 11;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.YOYO_GO.ordinal()] = 12;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.DIRECT.ordinal()] = 13;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.COSTCUTTER.ordinal()] = 14;
        $SwitchMap$com$norrarex$norrarex$app$AppConfig$[AppConfig.BLACK_SHEEP.ordinal()] = 15;
    }
}
