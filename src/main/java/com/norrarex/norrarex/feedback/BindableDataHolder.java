/*
 * Lets a list item pass itself to a choice presenter so the presenter can render it.
 */
package com.norrarex.norrarex.feedback;

public interface BindableDataHolder {

    void bind(UserFeedbackChoicePresenterContract binder);
}
