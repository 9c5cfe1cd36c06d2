package com.norrarex.norrarex.crashreporting;

/**
 * Crash reporting abstraction. CrashlyticsReporter is the implementation here, and every call goes
 * to the shared FirebaseCrashlytics instance.
 */
public interface CrashReporter {

  /**
   * Logs a message.
   * @param message Message to log
   */
  void logMessage(String message);

  /**
   * Record a "non-fatal", a message captured as a crash report.
   * @param message The message of the error.
   */
  void recordNonFatal(String message);

  /**
   * Record an error.
   * @param error The error.
   */
  void recordError(Throwable error);
}
