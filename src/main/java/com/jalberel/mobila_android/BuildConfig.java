/**
 * Written by hand in the form the Gradle build generates (the Maven build has no generator for it).
 * The JVM system property "mobila.server" (a base address such as http://127.0.0.1:8080), when set,
 * replaces the app's three server addresses; unset, the committed addresses stand.
 */
package com.jalberel.mobila_android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.jalberel.mobila_android";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.6.0";
  // Field from build type: debug
  public static final boolean IS_INPUT = true;
  public static final String SERVER_PROPERTY = "mobila.server";

  public static String apiBaseUrl() {
    return server("https://api.service.example");
  }

  public static String articleTypeJsonUrl() {
    return server("https://articles-host.example") + "/json/app_article_type.json";
  }

  public static String gigyaBaseUrl() {
    return server("https://accounts.us1.gigya.com");
  }

  private static String server(String committed) {
    String server = System.getProperty(SERVER_PROPERTY);
    return server == null || server.isEmpty() ? committed : server.replaceAll("/+$", "");
  }
}
