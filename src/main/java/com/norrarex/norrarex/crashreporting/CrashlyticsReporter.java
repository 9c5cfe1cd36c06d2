/*
 * Forwards CrashReporter calls to the Firebase Crashlytics singleton. Messages become custom log
 * lines, and recordNonFatal wraps its text in a new Throwable so it is reported as a non-fatal
 * exception.
 */
package com.norrarex.norrarex.crashreporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Implementation of CrashReporter that delegates to Crashlytics.
 */
public final class CrashlyticsReporter implements CrashReporter {

  @Override
  public void logMessage(String message) {
    FirebaseCrashlytics.getInstance().log(message);
  }

  @Override
  public void recordNonFatal(String message) {
    FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
  }

  @Override
  public void recordError(Throwable error) {
    FirebaseCrashlytics.getInstance().recordException(error);
  }
}
