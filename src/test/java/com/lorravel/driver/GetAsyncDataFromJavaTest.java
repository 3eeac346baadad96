/*
 * Checks that the JavaAsyncStorage native module, reached the way the app registers it, hands
 * stored data to JavaScript. registeredModule walks the packages of MainApplication's host, and
 * fetch calls fetchAsyncData with callbacks that record their first argument in successes or
 * errors. Each test fills the module's db or leaves it empty, then checks which callback fired and
 * what is left in the store.
 */
package com.lorravel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetAsyncDataFromJavaTest {

    private final List<Object> successes = new ArrayList<>();
    private final List<Object> errors = new ArrayList<>();

    /** Finds the module by its JS name among the packages that the app's ReactNativeHost lists. */
    private static GetAsyncDataFromJava registeredModule() {
        ReactNativeHost host = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        // getPackages is protected on ReactNativeHost, so it is called through reflection.
        List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(host, "getPackages");
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (ReactPackage reactPackage : packages) {
            // React Native's own modules need its image and network libraries, absent here.
            if (reactPackage instanceof LazyReactPackage) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // Matching on the JS name rather than the class also checks the name that
                // JavaScript uses to reach the module.
                if (module.getName().equals("JavaAsyncStorage")) {
                    return (GetAsyncDataFromJava) module;
                }
            }
        }
        throw new AssertionError("JavaAsyncStorage is not registered");
    }

    private void fetch(GetAsyncDataFromJava module) {
        // Each callback keeps only its first argument. JUnit makes a new test instance for each
        // test, so both lists start empty.
        Callback error = args -> errors.add(args[0]);
        Callback success = args -> successes.add(args[0]);
        module.fetchAsyncData(error, success);
    }

    @Test
    public void fetchHandsOnTheFirstValueAndEmptiesTheStore() {
        GetAsyncDataFromJava module = registeredModule();
        module.db.SaveKeyValue("trip", "first");
        module.db.SaveKeyValue("trip", "second");

        // Both rows share the key trip. Only the older value reaches success, yet afterwards both
        // rows are gone.
        fetch(module);

        assertEquals(Collections.singletonList("first"), successes);
        assertTrue(errors.isEmpty());
        assertEquals(0, module.db.getDataCount());
    }

    @Test
    public void fetchOnAnEmptyStoreCallsNeitherCallback() {
        fetch(registeredModule());

        assertTrue(successes.isEmpty());
        assertTrue(errors.isEmpty());
    }
}
