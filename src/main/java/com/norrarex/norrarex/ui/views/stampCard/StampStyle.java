/*
 * The four stamp card styles; StampStyleSwitchMap indexes its tables by their ordinals.
 */
package com.norrarex.norrarex.ui.views.stampCard;

public enum StampStyle {
	NERO,
	HH,
	C1,
	ESS
}
