/*
 * View callbacks a choice row offers its presenter: styling, label and choice id.
 */
package com.norrarex.norrarex.feedback;

public interface UserFeedbackChoiceContract {

    interface View2 {

        void showSelected();

        void showUnselected();

        void bindChoice(int choice);

        public void setChoiceName(String name);
    }
}
