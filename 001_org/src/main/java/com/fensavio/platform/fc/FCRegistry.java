/*
 * Hands out database and filesystem instances from four separate lists, so app-level and
 * swirld-level instances of each kind never share a key space. Each getter builds a dotted string
 * key and passes it to the matching list's getInstance.
 */
package com.fensavio.platform.fc;

/**
 * Registry of database and filesystem instances, keyed by platform and app
 * (and optionally swirld).
 */
public class FCRegistry {
  private static DatabaseList appDBs = new DatabaseList("app_db");
  private static DatabaseList swirldDBs = new DatabaseList("swirld_db");
  private static FilesystemList appFSs = new FilesystemList("app_fs");
  private static FilesystemList swirldFSs = new FilesystemList("swirld_fs");

  public static DatabaseFC getAppDB(int plat, String app) {
    return appDBs.getInstance(key(plat, app));
  }

  public static DatabaseFC getAppSwirldDB(int plat, String app, Object swirld) {
    return swirldDBs.getInstance(key(plat, app, swirld));
  }

  public static FilesystemFC getAppFS(int plat, String app) {
    return appFSs.getInstance(key(plat, app));
  }

  public static FilesystemFC getAppSwirldFS(int plat, String app, Object swirld) {
    return swirldFSs.getInstance(key(plat, app, swirld));
  }

  /**
   * Joins the parts with '.' using toString on each; for example key(0, "testapp") gives
   * "0.testapp", and adding a swirld appends "." followed by its toString.
   */
  private static String key(Object first, Object... rest) {
    StringBuilder result = new StringBuilder(first.toString());

    for (int i = 0; i < rest.length; i++)
      result.append('.').append(rest[i]);

    return result.toString();
  }
}
