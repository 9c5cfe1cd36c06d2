package com.norrarex.norrarex.retailer2;

public interface TutorialListener {
    /**
     * One callback per tutorial step; implementers must handle all five.
     */
    void onStepFive();

    void onStepFour();

    void onStepOne();

    void onStepThree();

    void onStepTwo();
}
