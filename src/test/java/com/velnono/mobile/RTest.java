/*
 * Checks under Robolectric that the app's generated resource IDs resolve to the expected manifest
 * settings, strings, colours, drawables, raw files, theme attributes and resource names. Each test
 * reads the same application and resources fields, and reflection over the nested R classes lets
 * several tests cover every declared ID without listing them.
 */
package com.velnono.mobile;

import static android.R.attr.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  /**
   * JUnit builds a new instance for each test, so these fields hold the application Robolectric
   * set up for that run.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void startsFromManifest() {
    var info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void stringsAndSettings() {
    assertEquals("Velnono", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void colours() {
    // getColor returns packed ARGB, so the leading ff is an opaque alpha byte.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
    assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void images() throws Exception {
    // Resource IDs are public static int fields, hence getInt(null).
    for (Field f : R.drawable.class.getFields()) {
      assertNotNull(app.getDrawable(f.getInt(null)));
    }
  }

  @Test
  public void launcherIcons() {
    // The cast throws if the round launcher icon is not adaptive.
    var icon = (AdaptiveIconDrawable) app.getDrawable(R.mipmap.ic_launcher_round);
    assertNotNull(icon.getForeground());
    assertNotNull(icon.getMonochrome());
  }

  @Test
  public void rawFiles() throws Exception {
    for (Field f : R.raw.class.getFields()) {
      // The field name labels a failure, and available() > 0 rejects empty files.
      assertTrue(f.getName(), res.openRawResource(f.getInt(null)).available() > 0);
    }
  }

  @Test
  public void themes() {
    // The TypedArray indexes below follow this array's order, and the default 0 makes a missing
    // attribute fail.
    int[] attrs = {colorPrimary, editTextBackground,
        windowSplashScreenBackground, windowSplashScreenAnimatedIcon};
    var a = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, attrs);
    assertEquals(0xff023c69, a.getColor(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(1, 0));
    assertEquals(0xffffffff, a.getColor(2, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    // Expected names take the form package:type/entry, where type is the nested class name, such
    // as string or drawable.
    for (Class<?> c : R.class.getClasses()) {
      for (Field f : c.getFields()) {
        assertEquals("com.velnono.mobile:" + c.getSimpleName() + "/" + f.getName(),
            res.getResourceName(f.getInt(null)));
      }
    }
  }
}
