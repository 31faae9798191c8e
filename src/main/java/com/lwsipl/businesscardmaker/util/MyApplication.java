package com.lwsipl.businesscardmaker.util;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself and its context where the rest of the app reads them.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
