/*
 * Contract the fragment calls to render a card; its implementation drives the view's setters.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface StampCardPresenter extends MvpPresenter<StampCardNcaView> {

	void showStampCard(StampCard stampCard);
}
