package com.norrarex.norrarex.retailer2.actions;

import com.norrarex.norrarex.actions.RetailerContentBase;

/**
 * Asks for the student verification cell of a retailer's content.
 */
public final class LoadStudentVerificationAction extends RetailerContentBase {
    public static final LoadStudentVerificationAction INSTANCE = new LoadStudentVerificationAction();

    private LoadStudentVerificationAction() {
        super(null);
    }
}
