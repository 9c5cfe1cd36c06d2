/*
 * Declares the view and presenter pair that, once an experiment is loaded, chooses between the new
 * and the legacy screens.
 */
package com.norrarex.signuplogin.experiment;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface ExperimentContract {

    interface ExperimentView extends Lifecycle {
        void showNewFlow();

        void showLegacyFlow();
    }

    interface ExperimentPresenter extends MvpPresenter<ExperimentView> {
        void loadExperiment();
    }
}
