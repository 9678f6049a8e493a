/*
 * JUnit base for the Robolectric tests. Before each test it makes sure a BackendServer listens on
 * a free local port, points ApiClient at it and resets the app database. After each test it
 * restores the online address, drains the main looper, resets the pay flag and releases the
 * machine lock. The helpers drive screens synchronously: each action is followed by running the
 * main looper, and waitUntil alternates looper time with real sleeps so replies from the server
 * can arrive.
 */
package com.melreza.minicad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.LoginActivity;
import com.melreza.minicad.utils.DatabaseManager;
import com.oda_cad2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Starts the backend stand-in once per sandbox and gives the tests a fresh database each; the
 * helpers that the tests share: accounts, clicks and taps, fields and the screens started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The password of the accounts that the tests add. */
    protected static final String PASSWORD = "pw1234";
    protected static final Random random = new Random();
    /**
     * Static, so it is launched once and reused by later tests while this class stays loaded.
     */
    protected static BackendServer server;
    private FileLock machine;

    @Before
    public void startBackendAndResetDatabase() throws Exception {
        if (server == null) {
            server = BackendServer.launch(freePort());
            // Called by hand here because the @After call only comes after a test, and the first
            // test needs the address set before it starts.
            goOnline();
        }
        // Nulling the singleton's private daoSession before init makes init set the database up
        // again for this test instead of keeping the previous test's session.
        Field session = DatabaseManager.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        session.set(DatabaseManager.getInstance(), null);
        DatabaseManager.getInstance().init(MyApp.getInstance());
    }

    private static int freePort() throws IOException {
        // Port 0 asks the system for any free port; the socket is closed again before the number
        // is used.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Sends the app's requests to a port where nothing listens, as when the network is down. */
    protected static void goOffline() throws IOException {
        ApiClient.BASE_URL = "http://127.0.0.1:" + freePort() + "/";
        // The cached ApiClient instance is cleared along with BASE_URL, so it is not kept for the
        // old address.
        ApiClient.setInstance(null);
    }

    /** Sends the app's requests to the backend stand-in again; each test ends online. */
    @After
    public void goOnline() {
        ApiClient.BASE_URL = "http://127.0.0.1:" + server.getListeningPort() + "/";
        ApiClient.setInstance(null);
    }

    /** Runs what the last clicks posted: a debounced button takes taps again only after that. */
    @After
    public void settle() {
        // The condition holds at once, so only the final idle of waitUntil runs, handling whatever
        // is due on the main looper.
        waitUntil(() -> true);
    }

    /** The Alipay stand-in pays only in the test that set it to. */
    @After
    public void payNoMore() {
        PayTask.setPayForTest(false);
    }

    /**
     * Takes, until the test ends, the lock that other runs of these tests on this machine take
     * too before they use what the machine has only once: /mnt/sdcard and the ports from 8080.
     */
    protected void lockMachine() throws IOException {
        // lock blocks until no other process holds this file's lock; the file is created if it
        // does not exist.
        machine = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "minicad-tests.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
    }

    /** Runs after the subclasses' own @After methods, which give back what the lock guards. */
    @After
    public void unlockMachine() throws IOException {
        // Closing the channel releases the lock; tests that never called lockMachine skip this.
        if (machine != null) machine.channel().close();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The timeout is 30 seconds of wall time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            // Each round moves the main looper's clock 50 ms, running what falls due, then sleeps
            // 20 ms so other threads can progress; three rounds advance the looper by 150 ms.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever is already due once the condition holds, so callbacks posted alongside it
        // are handled before the caller goes on.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher intent sent to StartActivity, as the launcher starts the app. */
    protected static StartActivity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.oda_cad2");
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    /** The intent of the screen that the activity started last, checked to be of the type. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails when no start was recorded or it names another class; the intent is returned for
        // further checks.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    /** The activity that the given one started last, built and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** A mobile number for the tests' own accounts. */
    protected static String newPhone() {
        // Every result is 11 digits beginning with 13; for example, nextInt giving 0 yields
        // 13100000000.
        return "13" + (100000000 + random.nextInt(900000000));
    }

    /** A new account on the backend with the password PASSWORD and the name (null: none, as after registering); its mobile. */
    protected static String newAccount(String name) {
        String mobile = newPhone();
        server.addAccount(mobile, PASSWORD, name);
        return mobile;
    }

    /** Types the mobile and password on the login screen and logs in; waits until the screen closes. */
    protected static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.ed_userphone, mobile);
        type(login, R.id.ed_userpassword, password);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
    }

    /** A click, and the main looper run after it (a debounced button takes taps again then). */
    protected static void click(View view) {
        view.performClick();
        // Runs what performClick posted, without moving the clock.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Down and up at the view's centre, sent to its window; half a second on, so no double tap. */
    protected static void tap(View view) {
        // Half a second of looper time since any earlier tap keeps the two from counting as a
        // double tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (100, 200) in its window, 40 wide and 20 high, is tapped at (120,
        // 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events go to the root view, so normal touch dispatch finds the view under the
        // point; the up event is stamped 20 ms after the down.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog newer than the given one, checks its message and presses OK. */
    protected static void answer(Dialog before, int messageId) {
        // Passing null waits for any dialog; the message must equal the resource string exactly.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(messageId), text(dialog.findViewById(android.R.id.message)));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
