/*
 * Initializer for SessionRepository's lazy session Scheduler: it wraps a single-thread scheduled
 * executor whose thread comes from SessionThreadFactory, so session reads subscribed on it run one
 * after another, never in parallel.
 */
package com.norrarex.lib.io.provider;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionSchedulerFactory extends Lambda implements Function0 {

	public final Scheduler create() {
		return Schedulers.from(Executors.newSingleThreadScheduledExecutor(SessionThreadFactory.INSTANCE));
	}

	@Override
	public Object invoke() { return create(); }

	public static final SessionSchedulerFactory INSTANCE = new SessionSchedulerFactory();

	SessionSchedulerFactory() {
		super(0);
	}
}
