/*
 * Wraps one non-null UserFeedbackChoice as a list item. bind hands the holder to the presenter,
 * which reads the choice to fill a row, and equality and hashing follow the wrapped choice alone.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.lib.io.model.yoyo.UserFeedbackChoice;

import kotlin.jvm.internal.Intrinsics;

public final class UserFeedbackChoiceDataHolder implements BindableDataHolder {

    private final UserFeedbackChoice choice;

    public UserFeedbackChoiceDataHolder(UserFeedbackChoice choice) {
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        this.choice = choice;
    }

    public final UserFeedbackChoice getChoice() {
        return choice;
    }

    @Override
    public void bind(UserFeedbackChoicePresenterContract binder) {
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        // Double dispatch: the presenter receives this concrete holder and reads its choice's name
        // and id.
        binder.bindDataHolder(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two holders are equal when their choices are equal; areEqual calls equals on this
        // holder's choice.
        return this == other || (
                other instanceof UserFeedbackChoiceDataHolder && Intrinsics
                        .areEqual(this.choice, ((UserFeedbackChoiceDataHolder) other).choice));
    }

    @Override
    public int hashCode() {

        UserFeedbackChoice choice = this.choice;
        return choice != null ? choice.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserFeedbackChoicesDataHolder(choice=" + this.choice + ")";
    }
}
