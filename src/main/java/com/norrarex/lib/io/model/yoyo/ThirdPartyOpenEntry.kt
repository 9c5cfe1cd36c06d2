/*
 * Plain value holder for name, image and competition type strings.
 */
package com.norrarex.lib.io.model.yoyo

data class ThirdPartyOpenEntry(
	val name: String,
	val image: String,
	val competitionType: String
)
