/*
 * Holds one shared configuration whose settings are read from the "environment.properties" asset.
 */
package com.norrarex.lib.app.environment;

public final class DefaultEnvironment extends PropertiesConfig
{
	/**
	 * Singleton instance
	 */
	public static final DefaultEnvironment instance;

	static
	{
		instance = new DefaultEnvironment();
	}

	private DefaultEnvironment()
	{
		super("environment.properties");
	}
}
