/*
 * Robolectric tests for the widget-pinning helper, all run against the Robolectric application
 * context: the Oreo version check, the toast shown after a supported pin request, no toast when
 * pinning is unsupported, and the cannot-pin message. The pin tests drain the main looper before
 * reading toasts.
 */
package org.garvivo.android.ccmakiartstamp.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArtsPinAppWidgetUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isAtLeastOreoOn35() {
        assertTrue(ArtsPinAppWidgetUtils.isAtLeastOreo());
    }

    @Test
    public void pinAppWidgetToastsOncePinned() {
        // The shadow has to report pin support before the helper is called.
        shadowOf(context.getSystemService(AppWidgetManager.class)).setRequestPinAppWidgetSupported(true);
        ArtsPinAppWidgetUtils.pinAppWidget(context, AppWidgetProvider.class);
        // Runs anything posted to the main looper, so any toast exists before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Widget pinned", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinAppWidgetDoesNothingIfUnsupported() {
        // Pin support is left unset on the shadow, unlike the previous test.
        ArtsPinAppWidgetUtils.pinAppWidget(context, AppWidgetProvider.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void showCannotPinToast() {
        ArtsPinAppWidgetUtils.showCannotPinToast(context);
        assertEquals("Widgets can't be pinned here", ShadowToast.getTextOfLatestToast());
    }
}
