/*
 * Holds a second, separate Retrofit for the PCI proxy, built once when the class loads from
 * DefaultEnvironment and never rebuilt. Its client adds Basic auth through AuthInterceptor. Its
 * converters send strings as they are and everything else as XML through a Simple XML Persister,
 * and createService(Class) builds services from that instance.
 */
package com.norrarex.lib.io.webservice;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.PropertiesConfig;

public final class RetrofitProvider
{
  public static final RetrofitProvider INSTANCE = new RetrofitProvider();
  /**
   * AnnotationStrategy lets the Persister honor converter annotations on the XML model classes.
   */
  private static final Persister serializer = new Persister((Strategy)new AnnotationStrategy());
  private static Retrofit retrofit;
  
  /**
   * The block runs after INSTANCE and serializer are assigned, because static initializers run in
   * textual order; placed above them, setupClient and setupRetrofit would see nulls.
   */
  static
  {
    // Request bodies carry credentials and card data, so they are not logged here
    OkHttpClient client = INSTANCE.setupClient((PropertiesConfig)DefaultEnvironment.instance, false);
    retrofit = INSTANCE.setupRetrofit(client, (PropertiesConfig)DefaultEnvironment.instance);
  }
  
  private RetrofitProvider() {}
  
  private final OkHttpClient setupClient(PropertiesConfig propertyManager, boolean debug)
  {
    // The auth interceptor comes before logging, so any logged request already carries its header.
    OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor((Interceptor)new AuthInterceptor(propertyManager));
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return builder.addInterceptor((Interceptor)loggingInterceptor).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build();
  }
  
  private final Retrofit setupRetrofit(OkHttpClient client, PropertiesConfig propertyManager)
  {
    // Scalars is added before SimpleXml, so String bodies are sent raw rather than wrapped in XML.
    Retrofit result = new Retrofit.Builder().baseUrl(propertyManager.getPciProxyEnvironment()).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(SimpleXmlConverterFactory.create((Serializer)serializer)).build();
    return result;
  }
  
  public static final <T> T createService(Class<T> service, Retrofit retrofit)
  {
    return retrofit.create(service);
  }
  
  // Uses the default PCI proxy Retrofit instance
  public static final <T> T createService(Class<T> service)
  {
    return createService(service, retrofit);
  }
}
