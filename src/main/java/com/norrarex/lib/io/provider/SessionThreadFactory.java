/*
 * Creates the session executor's thread, named "SessionScheduler" so session work is easy to spot
 * in thread dumps.
 */
package com.norrarex.lib.io.provider;

import java.util.concurrent.ThreadFactory;

final class SessionThreadFactory implements ThreadFactory {

	@Override
	public final Thread newThread(Runnable it) {
		return new Thread(it, "SessionScheduler");
	}

	public static final SessionThreadFactory INSTANCE = new SessionThreadFactory();

}
