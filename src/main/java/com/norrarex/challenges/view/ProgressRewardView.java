/*
 * Receives the 0 to 100 percentage that ProgressRewardBinder computes.
 */
package com.norrarex.challenges.view;

public interface ProgressRewardView {
    void setProgress(int percent);
}
