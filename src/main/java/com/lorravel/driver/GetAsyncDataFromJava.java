/*
 * Exposes the local key/value table to React Native JavaScript under the module name
 * JavaAsyncStorage. fetchAsyncData reads all rows. When any exist, it deletes every row and then
 * passes the first row's value to the success callback, so a stored value is delivered once.
 */
package com.lorravel.driver;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

import java.util.List;

public class GetAsyncDataFromJava extends ReactContextBaseJavaModule {

    /**
     * Field initializers run after super(reactContext), so the context is already set when this
     * helper is created.
     */
    DatabaseHelper db= new DatabaseHelper(getReactApplicationContext());

    public GetAsyncDataFromJava(ReactApplicationContext reactContext) {
        // Required by React Native
        super(reactContext);
    }

    @Override
    public String getName() {
        return "JavaAsyncStorage";
    }

    @ReactMethod
    public void fetchAsyncData(Callback errorCallback, Callback successCallback) {
        try {
            List<Skyline> skylines = db.getAllValue();
            // With no rows, neither callback is invoked.
            if (skylines.size() > 0) {
                Log.d("arrayyy:",skylines.get(0).get_skylinekey());
                db.deleteItem();
                System.out.println("Greetings from Native Java file");
                successCallback.invoke(skylines.get(0).get_skylinevalue());
            }
        } catch (IllegalViewOperationException e) {
            errorCallback.invoke(e.getMessage());
        }

    }

}
