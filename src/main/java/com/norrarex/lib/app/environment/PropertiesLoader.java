package com.norrarex.lib.app.environment;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.norrarex.lib.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loading function handed to Kotlin's lazy, which calls invoke() once.
 */
final class PropertiesLoader extends Lambda<Properties> implements Function0<Properties> {
  final String fileName;

  @Override
  public Properties invoke() {
    return loadProperties();
  }

  /**
   * Opens the properties file from the app's assets
   *
   * @return the properties class holding the environment
   */
  @NonNull
  public final Properties loadProperties() {
    Properties properties = new Properties();
    // AppContainer's context must be available by the first property read.
    AssetManager assets = SessionManager.INSTANCE.getContext().getAssets();
    try {
      // A missing or unreadable file leaves the properties empty, so every getter returns null
      // instead of throwing.
      InputStream in = assets.open(this.fileName);
      try {
        properties.load(in);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      // a missing file leaves the properties empty
    }

    return properties;
  }

  PropertiesLoader(String fileName) {
    // Arity 0, matching Function0.
    super(0);
    this.fileName = fileName;
  }
}
