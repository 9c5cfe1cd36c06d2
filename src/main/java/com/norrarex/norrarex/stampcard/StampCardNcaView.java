/*
 * Declares the display calls a stamp card screen accepts, from the whole card down to title,
 * subtitle, description, text colours and background; it extends Lifecycle, so implementers must
 * provide those members too.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.Lifecycle;

/**
 * Implemented by StampCardNcaFragment; StampCardNcaPresenter.showStampCard drives every method
 * declared here.
 */
public interface StampCardNcaView extends Lifecycle {

	void showStampCard(StampCard stampCard);

	void setDefaultBackground();

	void setDescription(String description);

	void setPrimaryTextColors();

	void showDefaultTitle();

	void hideSubtitle();

	public void setTitle(String title);

	void setSubtitle(String subtitle);

	public void setBackgroundImage(String image);
}
