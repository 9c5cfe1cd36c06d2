/*
 * Produces a stream of LocaleData by joining three providers built from the given Context: the
 * location provider gives the country, and the language and timezone providers give the other two
 * parts. Each provider is created on first use through a Kotlin lazy delegate and is then reused
 * by every later getLocaleData call on the same repository. The delegatedProperties array must
 * keep the order location, language, timezone to match the indexes the getters read.
 */
package com.norrarex.lib.io.provider;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LocaleDataRepository implements LocaleDataSource {

	private final Context context;

	public final Context getContext() {
		return context;
	}

	@Override
	public Observable<LocaleData> getLocaleData() {
		// combineLatest waits until all three sources have emitted once, then emits on every
		// update using the latest values of the others. For example, after (GB, en,
		// Europe/London), a language update to fr gives (GB, fr, Europe/London). The source order
		// must match the combiner's parameter order.
		Observable<LocaleData> observable = Observable.combineLatest((ObservableSource)getLocationProvider().observeCountry(), (ObservableSource)getLanguageProvider().observeLanguage(), (ObservableSource)getTimezoneProvider().observeTimezone(), LocaleDataCombiner.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…imezone.timezoneId) }\n\t\t)");
		return observable;
	}

	public LocaleDataRepository(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		this.context = context;
	}

	/**
	 * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
	 * provider. The initializer reads the context only when first invoked, which is after the
	 * constructor has stored it, even though this field initializer runs earlier.
	 */
	private final Lazy locationProvider$delegate = LazyKt.lazy(new Function0<LocationProvider>() {
		@Override
		public LocationProvider invoke() {
			return new LocationProvider(getContext());
		}
	});

	private final Lazy languageProvider$delegate = LazyKt.lazy(new Function0<LanguageProvider>() {
		@Override
		public LanguageProvider invoke() {
			return new LanguageProvider(getContext());
		}
	});

	private final Lazy timezoneProvider$delegate = LazyKt.lazy(new Function0<TimezoneProvider>() {
		@Override
		public TimezoneProvider invoke() {
			return new TimezoneProvider(getContext());
		}
	});

	static final KProperty[] delegatedProperties;

	private LocationProvider getLocationProvider() {
		Lazy locationProvider = this.locationProvider$delegate;
		KProperty property = delegatedProperties[0];
		return (LocationProvider)locationProvider.getValue();
	}

	private LanguageProvider getLanguageProvider() {
		Lazy languageProvider = this.languageProvider$delegate;
		KProperty property = delegatedProperties[1];
		return (LanguageProvider)languageProvider.getValue();
	}

	private TimezoneProvider getTimezoneProvider() {
		Lazy timezoneProvider = this.timezoneProvider$delegate;
		KProperty property = delegatedProperties[2];
		return (TimezoneProvider)timezoneProvider.getValue();
	}

	static {
		delegatedProperties = new KProperty[] {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocaleDataRepository.class), "locationProvider", "getLocationProvider()Lcom/norrarex/lib/io/provider/LocationProvider;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocaleDataRepository.class), "languageProvider", "getLanguageProvider()Lcom/norrarex/lib/io/provider/LanguageProvider;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocaleDataRepository.class), "timezoneProvider", "getTimezoneProvider()Lcom/norrarex/lib/io/provider/TimezoneProvider;"))};
	}
}
