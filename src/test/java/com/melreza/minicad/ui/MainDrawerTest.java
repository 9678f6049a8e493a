/*
 * Robolectric test of the main screen's side drawer: the header when logged out and after a VIP
 * login, and the screen each entry starts. One MainActivity is reused throughout, so each check
 * reads the next started intent in turn, and the login is picked up by pausing and resuming the
 * activity rather than building a new one.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melreza.minicad.AppTestBase;
import com.melreza.minicad.MyApp;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainDrawerTest extends AppTestBase {

    /**
     * Clicks the view and then checks that the next started activity is the given screen.
     */
    static void opens(MainActivity main, int id, Class<? extends Activity> screen) {
        click(main, id);
        started(main, screen);
    }

    /** The header logged out and logged in as VIP, and where each entry leads. */
    @Test
    public void headerStatesAndEachEntryReachItsScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView name = main.findViewById(R.id.name), desc = main.findViewById(R.id.desc), openVip = main.findViewById(R.id.open_vip);
        // Logged out, the name line invites login and the open-VIP entry is hidden.
        assertEquals(main.getString(R.string.login_register), name.getText().toString());
        assertEquals(View.GONE, openVip.getVisibility());
        opens(main, R.id.login, LoginActivity.class);
        opens(main, R.id.btn_setting, SettingActivity.class);
        opens(main, R.id.btn_find_file, LocalSearchActivity.class);
        opens(main, R.id.btn_scan, ScanQrCodeActivity.class);
        opens(main, R.id.btn_quick_pass, QuickPassActivity.class);
        // This entry starts an ACTION_VIEW intent for another app's package rather than a screen
        // of this app.
        click(main, R.id.btn_budget);
        Intent budget = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, budget.getAction());
        assertTrue(budget.getDataString().endsWith("pkgname=com.melreza.budget"));

        main.findViewById(R.id.btn_one).performClick();
        // The market entry starts nothing at once: a loading dialog shows until its data arrives,
        // then OneMoneyActivity starts and the dialog is dismissed.
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(started(main, OneMoneyActivity.class).getStringExtra("category").contains("建筑"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        User user = new User();
        // nanoTime keeps the name unique, so the header check cannot pass on a name left from an
        // earlier run.
        user.setName("VIP " + System.nanoTime());
        user.setCadseeVip(true);
        MyApp.getInstance().login(user);
        // The header is read again on resume, so pause and resume are needed for the login to
        // show.
        controller.pause().resume();
        assertEquals(user.getName(), name.getText().toString());
        assertEquals(main.getString(R.string.vip_off), desc.getText().toString());
        assertEquals(main.getString(R.string.my_vip), openVip.getText().toString());
        opens(main, R.id.open_vip, MyVIPActivity.class);
        // Once logged in, the same login entry leads to account settings instead of the login
        // screen.
        opens(main, R.id.login, AccountSettingActivity.class);
    }
}
