/*
 * Drives one choice row. bindDataHolder pushes the choice's name, then its id, to the view.
 * selectChoice checks the id against a string set in the key-value store, styles the row to match,
 * and changes the set only on a toggle. Every row shares the one store key, which holds ids as
 * decimal strings.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.norrarex.services.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class UserFeedbackChoicePresenter implements UserFeedbackChoicePresenterContract {


    private final UserFeedbackChoiceContract.View2 view;
    private final KeyValueStore preferenceService;

    public UserFeedbackChoicePresenter(UserFeedbackChoiceContract.View2 view,
            KeyValueStore sharedPreferenceServiceInterface) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        this.view = view;
        this.preferenceService = sharedPreferenceServiceInterface;
    }

    @Override
    public void reset() {
        // DefaultImpls.attach has an empty body, so reset leaves the view and the store unchanged.
        UserFeedbackChoicePresenterContract.DefaultImpls.attach(this);
    }

    @Override
    public void bindDataHolder(UserFeedbackChoiceDataHolder dataHolder) {
        Intrinsics.checkParameterIsNotNull(dataHolder, "dataHolder");
        this.view.setChoiceName(dataHolder.getChoice().getName());
        this.view.bindChoice(dataHolder.getChoice().getId());
    }

    @Override
    public void selectChoice(int choice, boolean selected) {
        // selected=true asks for a toggle, while false only renders the stored state. Example:
        // with '7' stored, selectChoice(7, true) shows unselected and removes '7'; with it absent,
        // selectChoice(7, false) shows unselected and stores nothing.
        boolean isSelected = preferenceService.getStringSet("yoyo_user_feedback_choice").contains(String.valueOf(choice));
        if (isSelected && selected) {
            this.view.showUnselected();
            preferenceService.removeFromStringSet("yoyo_user_feedback_choice", String.valueOf(choice));
        } else if (isSelected && !selected) {
            this.view.showSelected();
        } else if (!isSelected && selected) {
            this.view.showSelected();
            preferenceService.addToStringSet("yoyo_user_feedback_choice", String.valueOf(choice));
        } else if (!isSelected && !selected) {
            this.view.showUnselected();
        }
    }
}
