/*
 * Checks, by reading files under src/main relative to the working directory, that the manifest
 * repeats the generated build values and that every generated resource field matches a mipmap PNG
 * or a values.xml name.
 */
package com.Cyrevik.WINTER;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class AppTest {
  static String read(String path) throws Exception {
    // Bytes are decoded with the platform default charset.
    return new String(Files.readAllBytes(Paths.get("src/main", path)));
  }

  @Test
  public void manifestAgreesWithBuildConfig() throws Exception {
    String manifest = read("AndroidManifest.xml");
    assertTrue(manifest.contains(" package=\"" + BuildConfig.APPLICATION_ID + '"')
        && manifest.contains(" android:versionCode=\"" + BuildConfig.VERSION_CODE + '"')
        && manifest.contains(" android:versionName=\"" + BuildConfig.VERSION_NAME + '"'));
  }

  @Test
  public void everyIdNamesAResource() throws Exception {
    String values = read("res/values/values.xml");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = field.getName();
        // Each underscore also matches a dot, so a field such as Theme_App passes on
        // name="Theme.App", and (?s) lets the wildcards span lines.
        assertTrue(field.toString(), Files.exists(Paths.get("src/main/res/mipmap", name + ".png"))
            || values.matches("(?s).* name=\"" + name.replace("_", "[_.]") + "\".*"));
      }
    }
  }
}
