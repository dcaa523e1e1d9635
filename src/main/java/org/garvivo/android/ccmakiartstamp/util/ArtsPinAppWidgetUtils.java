/*
 * Asks the launcher to pin a home-screen widget and reports the outcome with toasts. pinAppWidget
 * registers a shared receiver for a package-specific action, then hands the system a broadcast
 * PendingIntent for that action along with the pin request. The receiver shows the success
 * message, and showCannotPinToast shows the failure message.
 */
package org.garvivo.android.ccmakiartstamp.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import org.garvivo.android.ccmakiartstamp.R;

public class ArtsPinAppWidgetUtils {
    /**
     * One static instance, so every registration in pinAppWidget uses the same receiver object.
     */
    private static final PinWidgetReceiver RECEIVER = new PinWidgetReceiver();

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    public static void pinAppWidget(final Context context, final Class<? extends AppWidgetProvider> appWidgetProviderClass) {
        AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
        // With no manager or no launcher support, nothing is registered or requested.
        if(appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
            ComponentName provider = new ComponentName(context, appWidgetProviderClass);

            // The PendingIntent notifies PinWidgetReceiver once the user
            // allows the widget to be pinned.
            String action = context.getPackageName() + ".ACTION_PIN_APP_WIDGET";
            // Registering on the application context keeps the receiver from being tied to a
            // short-lived calling component.
            context.getApplicationContext().registerReceiver(RECEIVER, new IntentFilter(action));
            Intent intent = new Intent(context, PinWidgetReceiver.class);
            intent.setAction(action);

            // Request code 0 with an equal intent makes repeated calls resolve to the same
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // Passing null sends no extra options for the widget.
            appWidgetManager.requestPinAppWidget(provider, null, pendingIntent);
        }
    }

    public static class PinWidgetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Toast.makeText(context, R.string.pin_app_widget_success, Toast.LENGTH_LONG).show();
        }
    }


    public static void showCannotPinToast(Context context) {
        Toast.makeText(context, R.string.cannot_pin_app_widget, Toast.LENGTH_LONG).show();
    }
}
