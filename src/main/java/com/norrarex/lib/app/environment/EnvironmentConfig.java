/*
 * Two read-only getters for the current environment name and its host.
 */
package com.norrarex.lib.app.environment;

public interface EnvironmentConfig
{
	String getEnvironment();

	String getEnvironmentHost();
}
