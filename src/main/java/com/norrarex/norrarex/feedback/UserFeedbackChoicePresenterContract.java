/*
 * Presenter side of a choice row, reached as a Bindable; DefaultImpls.attach is the static hook
 * the presenter's reset calls, and it does nothing.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.norrarex.viewholder.Bindable;

public interface UserFeedbackChoicePresenterContract extends Bindable {

    void selectChoice(int choice, boolean selected);

    void bindDataHolder(UserFeedbackChoiceDataHolder data);

    public static final class DefaultImpls {

        public static void attach(UserFeedbackChoicePresenterContract contract) {
        }
    }
}
