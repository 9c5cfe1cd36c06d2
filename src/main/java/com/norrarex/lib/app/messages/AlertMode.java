/*
 * Two alert styles, chosen when calling ScreenView.showAlert.
 */
package com.norrarex.lib.app.messages;

public enum AlertMode
{
	LOUD,

	SILENT
}
