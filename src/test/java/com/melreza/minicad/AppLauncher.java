/*
 * Starts the app through its launcher intent and lets the start screen hand over to MainActivity.
 * It waits until the main list has rows, saves each screen as an image, then prints the row count
 * and the first row's title.
 */
package com.melreza.minicad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melreza.minicad.ui.MainActivity;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app under Robolectric, its host (`mvn -q test -Dtest=AppLauncher`): the backend stand-in is started on
 * this machine (AppTestBase), the launcher intent goes to StartActivity, the splash hands over,
 * and each screen reached is saved as a PNG under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        StartActivity start = launchApp();
        screenshot(start, "1-start");
        // One second of looper time lets the start screen start MainActivity before next looks for
        // its intent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = next(start, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        screenshot(main, "2-main");
        System.out.println("[launcher] reached MainActivity; all files: " + list.getAdapter().getItemCount()
                + ", first: " + ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so drawing into it records the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
