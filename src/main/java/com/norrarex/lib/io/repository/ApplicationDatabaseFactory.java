/*
 * Resolves the ApplicationDatabase through its companion getInstance, using the context held by
 * SessionManager, and offers that lookup as a Kotlin no-argument function.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplicationDatabaseFactory
  extends Lambda
  implements Function0
{
  public static final ApplicationDatabaseFactory INSTANCE;
  
  static
  {
    INSTANCE = new ApplicationDatabaseFactory();
  }
  
  ApplicationDatabaseFactory()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return createDatabase();
  }
  
  public final ApplicationDatabase createDatabase()
  {
    // The context is read each time this runs, not when INSTANCE is created.
    return ApplicationDatabase.Companion.getInstance(SessionManager.INSTANCE.getContext());
  }
}
