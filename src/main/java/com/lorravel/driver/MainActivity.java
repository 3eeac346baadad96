/*
 * Hosts the React Native component DriverApp. It shows a splash screen at startup and cancels all
 * of the app's notifications on creation and each time the activity returns to the foreground.
 */
package com.lorravel.driver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "DriverApp";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash is shown before super.onCreate, ahead of the React setup that call performs.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so at launch cancelAll is called twice.
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
    }

}
