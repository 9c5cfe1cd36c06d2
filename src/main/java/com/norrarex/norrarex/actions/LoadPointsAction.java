package com.norrarex.norrarex.actions;

public final class LoadPointsAction extends RetailerContentBase {
    /**
     * This is the only instance, because the constructor is private. Identity equality from Object
     * is therefore enough.
     */
    public static final LoadPointsAction INSTANCE = new LoadPointsAction();

    private LoadPointsAction() {
        super(null);
    }
}
