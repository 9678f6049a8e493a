/*
 * Every entry point ends in show(String), which uses the application instance from MyApp so a
 * toast needs no activity. The showMessage and showError methods only forward to the matching show
 * overloads.
 */
package com.melreza.minicad.widget;

import android.widget.Toast;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.pojo.AppError;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(int resId) {
        show(MyApp.getInstance().getString(resId));
    }

    public static void show(String text) {
        // The application context outlives any screen, so the toast is not tied to an activity's
        // lifetime.
        Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the error's message.
     */
    public static void show(AppError error) {
        show(error.getMessage());
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showError(AppError error) {
        show(error);
    }
}
