/*
 * One shared action reached through INSTANCE; the private constructor prevents any other instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerFavouriteEmptyAction extends RetailerViewAction {

    public static final RetailerFavouriteEmptyAction INSTANCE = new RetailerFavouriteEmptyAction();

    private RetailerFavouriteEmptyAction() {
        super(null);
    }
}
