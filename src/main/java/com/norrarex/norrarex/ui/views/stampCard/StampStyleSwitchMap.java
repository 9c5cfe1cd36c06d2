/*
 * Six int tables, each indexed by a StampStyle ordinal, turn a style into a small case number. An
 * entry that is never assigned stays 0, the Java default for int arrays, so that style matches no
 * numbered case. The static initializer fills all six tables once, when the class loads, so
 * readers need no setup. Each table is sized from StampStyle.values().length, so a new constant
 * enlarges every table and its slot stays 0 until a mapping is added.
 */
package com.norrarex.norrarex.ui.views.stampCard;

// Ordinal lookup tables used by switches over StampStyle.
public final class StampStyleSwitchMap {
    /**
     * The first table maps NERO to 1, HH to 2 and C1 to 3; ESS keeps 0, so a lookup for ESS
     * matches none of those cases.
     */
    public static final int[] $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle = new int[StampStyle.values().length];
    public static final int[] $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$;
    public static final int[] $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$;
    public static final int[] $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$;
    public static final int[] $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$;
    public static final int[] $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$$;

    static {
        // Entries are stored at ordinal() when the class loads, so reordering the enum constants
        // still leaves each style with its number.
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle[StampStyle.NERO.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle[StampStyle.HH.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle[StampStyle.C1.ordinal()] = 3;
        // Maps only ESS, to 1; NERO, HH and C1 stay 0.
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$ = new int[StampStyle.values().length];
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$[StampStyle.ESS.ordinal()] = 1;
        // Numbers all four styles with HH first: HH 1, NERO 2, C1 3, ESS 4.
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$ = new int[StampStyle.values().length];
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$[StampStyle.HH.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$[StampStyle.NERO.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$[StampStyle.C1.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$[StampStyle.ESS.ordinal()] = 4;
        // Same HH-first numbering as the table before it.
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$ = new int[StampStyle.values().length];
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$[StampStyle.HH.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$[StampStyle.NERO.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$[StampStyle.C1.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$[StampStyle.ESS.ordinal()] = 4;
        // Uses the same four numbers but puts NERO at 1 and HH at 2.
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$ = new int[StampStyle.values().length];
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$[StampStyle.NERO.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$[StampStyle.HH.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$[StampStyle.C1.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$[StampStyle.ESS.ordinal()] = 4;
        // Another HH-first table, matching the earlier ones entry for entry.
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$$ = new int[StampStyle.values().length];
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$$[StampStyle.HH.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$$[StampStyle.NERO.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$$[StampStyle.C1.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$ui$views$stampCard$StampStyle$$$$$[StampStyle.ESS.ordinal()] = 4;
    }
}
