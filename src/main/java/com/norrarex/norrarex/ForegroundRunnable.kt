package com.norrarex.norrarex

/** Work AppLifecycleTracker runs on the main thread each time the app comes to the foreground. */
interface ForegroundRunnable : Runnable

/** Work AppLifecycleTracker runs on the main thread each time the app goes to the background. */
interface BackgroundRunnable : Runnable
