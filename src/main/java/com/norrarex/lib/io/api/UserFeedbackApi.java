/*
 * An RxJava call lists user feedback, and Completables post a BodyUserFeedback for a voucherId or
 * delete the feedback for one.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface UserFeedbackApi {

    Observable<List<UserFeedback>> getUserFeedback();

    Completable postUserFeedback(BodyUserFeedback feedback, int voucherId);

    Completable deleteUserFeedback(int voucherId);
}
