/*
 * Exposes named settings read from one properties file: certificate pins, an auth header, payment
 * provider keys and the environment name and host. The constructor wraps a loader for the file in
 * a Kotlin lazy, so nothing is read until the first getter runs, and every later call reuses the
 * same Properties object. Each getter returns null when its key is absent.
 */
package com.norrarex.lib.app.environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

public abstract class PropertiesConfig
{
	/**
	 * Raw Lazy whose value is the loaded Properties, cast back in loadProperties.
	 */
	private final Lazy properties;

	private Properties loadProperties()
	{
		// The first call runs the loader, which reads the file from the app's assets; a missing
		// file gives empty Properties, so getters return null rather than throwing.
		return (Properties) this.properties.getValue();
	}

	public String getEnvironment()
	{
		String env = loadProperties().getProperty("com.norrarex.environment");
		return env;
	}

	public String getEnvironmentHost()
	{
		String host = loadProperties().getProperty("com.norrarex.environment.host");
		return host;
	}

	private String getCertPin1() {
		String property = loadProperties().getProperty("com.norrarex.cert.pinning.1");
		return property;
	}


	private String getCertPin2() {
		return loadProperties().getProperty("com.norrarex.cert.pinning.2");
	}

	public String getAuthHeader()
	{
		String property = loadProperties().getProperty("com.norrarex.authheader");
		return property;
	}

	/**
	 * @return the configured certificate pins, skipping missing and empty ones
	 */
	public List<String> getCertPins()
	{
		// Missing pins are dropped here and empty ones below, so if pin 1 is "abc" and pin 2 is
		// absent, the result is ["abc"].
		List<String> pins = ArraysKt.filterNotNull(new String[]{getCertPin1(), getCertPin2()});
		List<String> certPins = new ArrayList<>();
		for (String pin : pins)
		{
			// An empty value counts as unset.
			if (pin.length() > 0)
			{
				certPins.add(pin);
			}
		}
		return certPins;
	}

	public final String getStripeKey() {
		String property = loadProperties().getProperty("com.norrarex.psp.stripe");
		return property;
	}

	public final String getCheckoutKey() {
		String property = loadProperties().getProperty("com.norrarex.psp.checkout");
		return property;
	}

	public final String getJudoId() {
		String property = loadProperties().getProperty("com.norrarex.psp.judo.id");
		return property;
	}

	public final String getJudoToken() {
		String property = loadProperties().getProperty("com.norrarex.psp.judo.token");
		return property;
	}

	public final String getJudoSecret() {
		String property = loadProperties().getProperty("com.norrarex.psp.judo.secret");
		return property;
	}

	public final String getPciProxyMerchantId() {
		String property = loadProperties().getProperty("com.norrarex.psp.pciproxy.merchid");
		return property;
	}

	public final String getPciProxyPassword() {
		String property = loadProperties().getProperty("com.norrarex.psp.pciproxy.password");
		return property;
	}

	public final String getPciProxyEnvironment() {
		String property = loadProperties().getProperty("com.norrarex.psp.pciproxy.environment");
		return property;
	}

	public PropertiesConfig(String file)
	{
		// Only the file name is stored at construction; Kotlin's default lazy mode is
		// synchronized, so concurrent first calls load the file once.
		this.properties = LazyKt.lazy(new PropertiesLoader(file));
	}
}
