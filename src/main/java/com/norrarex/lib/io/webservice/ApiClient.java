/*
 * Builds and holds the process-wide Retrofit used for the main API and the Gson that converts its
 * JSON. initialize must run first: it wires an OkHttp client with certificate pins for the
 * environment host and a chain of header, signing, timestamp, locale and logging interceptors. It
 * then stores the Retrofit in the static retrofit field that createService(Class), getRetrofit and
 * the error helpers in HttpErrors read. Until then that field is null.
 */
package com.norrarex.lib.io.webservice;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.webservice.gson.adapters.ActivityDeserializer;
import com.norrarex.lib.io.webservice.gson.adapters.DateDeserializer;
import com.norrarex.lib.io.webservice.gson.adapters.DateSerializer;
import com.norrarex.lib.io.webservice.gson.adapters.InstantDateUtils;
import com.norrarex.lib.io.webservice.gson.adapters.SimpleArrayMapJsonSerializer;
import com.norrarex.lib.io.webservice.gson.adapters.StringTypeAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.norrarex.lib.app.environment.EnvironmentConfig;
import com.norrarex.lib.app.environment.PropertiesConfig;

public final class ApiClient
{
  public static Retrofit retrofit;
  public static final ApiClient INSTANCE = new ApiClient();
  private static final DateSerializer dateSerializer = DateSerializer.instance;
  /**
   * Relies on static fields initializing in declaration order: INSTANCE and dateSerializer are set
   * above, so INSTANCE.getDateDeserializer() is callable here, and moving this line above them
   * would make it run on null. Date gets both a serializer and a deserializer, and String and
   * Activity get custom adapters.
   */
  private static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(SimpleArrayMapJsonSerializer.mapType, new SimpleArrayMapJsonSerializer()).registerTypeAdapter((Type)Date.class, dateSerializer).registerTypeAdapter((Type)Date.class, INSTANCE.getDateDeserializer()).registerTypeAdapter((Type)String.class, new StringTypeAdapter()).registerTypeAdapter((Type)Activity.class, new ActivityDeserializer()).create();
  
  private ApiClient() {}
  
  public static final <T> T createService(Class<T> service, Retrofit retrofit)
  {
    return retrofit.create(service);
  }
  
  // Uses the Retrofit instance set up by initialize
  public static final <T> T createService(Class<T> service)
  {
    return createService(service, retrofit);
  }
  
  public static final Retrofit getRetrofit()
  {
    return retrofit;
  }
  
  public final InstantDateUtils getArrayMapAdapter()
  {
    return InstantDateUtils.instance;
  }
  
  public final DateDeserializer getDateDeserializer()
  {
    return DateDeserializer.instance;
  }
  
  public final Gson getGson()
  {
    return gson;
  }
  
  /**
   * Replaces the stored Retrofit on each call; services made earlier keep the old instance, since
   * createService builds them from whatever retrofit holds at that time.
   */
  public final void initialize(EnvironmentConfig keys, PropertiesConfig properties, String clientHeader, boolean debug)
  {
    RetrofitFactory factory = new RetrofitFactory(properties, keys);
    retrofit = factory.createRetrofit(factory.createClient(clientHeader, debug));
  }
  
  private static final class RetrofitFactory
  {
    private final PropertiesConfig propertyManager;
    private final EnvironmentConfig apiKeyManager;
    
    public RetrofitFactory(PropertiesConfig propertyManager, EnvironmentConfig apiKeyManager)
    {
      this.propertyManager = propertyManager;
      this.apiKeyManager = apiKeyManager;
    }
    
    public OkHttpClient createClient(String clientHeader, boolean debug)
    {
      String host = this.propertyManager.getEnvironmentHost();
      CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
      Iterator<String> iterator = this.propertyManager.getCertPins().iterator();
      while (iterator.hasNext()) {
        // Each pin is tied to the single environment host, so these entries apply only to requests
        // for that host.
        pinnerBuilder.add(host, iterator.next());
      }
      // OkHttp runs application interceptors in the order added, so the client header, signature,
      // device timestamp and locale are applied before the logging interceptor added below sees
      // the request.
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor((Interceptor)new ClientHeaderInterceptor(clientHeader)).addInterceptor((Interceptor)new RequestSigningInterceptor(this.propertyManager, this.apiKeyManager)).addInterceptor((Interceptor)DeviceTimestampInterceptor.instance).addInterceptor((Interceptor)LocaleHeaderInterceptor.instance);
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
      loggingInterceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
      OkHttpClient client = clientBuilder.addInterceptor((Interceptor)loggingInterceptor).certificatePinner(pinnerBuilder.build()).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build();
      return client;
    }
    
    public Retrofit createRetrofit(OkHttpClient client)
    {
      // Retrofit tries converter factories in order: the scalars factory takes String and
      // primitive bodies first, and every other type falls through to Gson with the adapters
      // registered above.
      Retrofit result = new Retrofit.Builder().baseUrl(this.propertyManager.getEnvironment()).client(client).addConverterFactory(ScalarsConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(ApiClient.INSTANCE.getGson())).build();
      return result;
    }
  }
}
