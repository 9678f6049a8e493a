/*
 * Helpers shared by the market tests, on top of AppTestBase's test server and UI helpers. login
 * puts a backend user into MyApp, sell adds a drawing in a fresh category, buy places and pays its
 * order straight through the API, and details walks from the main screen through the market to
 * that drawing's details screen. A test usually calls them in that order, and logOut clears the
 * login after every test so none inherits another's user.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.melreza.minicad.AppTestBase;
import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.pojo.Order;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.drawing.DrawingListAdapter;
import com.oda_cad2.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the market tests share: a login, the market, its drawings bought and their details. */
abstract class MarketTestBase extends AppTestBase {

    /**
     * Runs after every test; the check lets tests that never logged in pass through without
     * calling logout.
     */
    @After
    public void logOut() {
        if (MyApp.getInstance().isLoggedIn()) MyApp.getInstance().logout();
    }

    /** Logs in as the login screen does: the backend's user, with its password, becomes the app's. */
    static User login(String mobile) throws Exception {
        User user = ApiClient.getInstance().login(mobile, PASSWORD).execute().body();
        // A refused login fails here rather than later as a null user inside MyApp.
        assertNotNull(user);
        user.setPassword(PASSWORD);
        MyApp.getInstance().login(user);
        return user;
    }

    /** The drawer's 1-yuan market entry, from the main screen: the categories load, then the market opens. */
    static OneMoneyActivity openMarket() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_one);
        // The market starts only after the category load, so next is called only once the main
        // screen has started something.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, OneMoneyActivity.class);
    }

    /** A new drawing of the market, in a category of its own; returns its id. */
    static long sell(String title, byte[] file) {
        // A category named after the drawing keeps it the only drawing there; details relies on
        // this when it picks the last tab.
        return server.addDrawing(title, server.addCategory(title), 1, newAccount("Seller"), file);
    }

    /** The user pays an order of the drawing: the test's own call has the Alipay stand-in pay. */
    static void buy(long id) throws Exception {
        Order order = ApiClient.getInstance().placeOrder(id).execute().body();
        // The switch is on only around this one payment and is reset after it, so later payments
        // in the same test fail again unless a test turns it on.
        PayTask.setPayForTest(true);
        assertEquals("9000", new PayTask(null).payV2("out_trade_no=" + order.getOrdersn(), true).get("resultStatus"));
        PayTask.setPayForTest(false);
    }

    /** The details of the drawing, reached through the last tab (its category) and grid in the market. */
    static DrawingDetailsActivity details(long id) {
        OneMoneyActivity market = openMarket();
        int tab = market.fragments.size() - 1;
        // Passing false skips the smooth-scroll animation.
        market.mViewPager.setCurrentItem(tab, false);
        View page = market.fragments.get(tab).getView();
        // The grid fills asynchronously, so the position is looked up only after the drawing has
        // arrived.
        waitUntil(() -> grid(page).getData().stream().anyMatch(d -> d.getId() == id));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        int position = grid(page).getData().indexOf(grid(page).getData().stream().filter(d -> d.getId() == id).findFirst().get());
        // Scrolling first lets the RecyclerView bind a holder at that position; a row off screen
        // has no holder to tap.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        DrawingDetailsActivity details = next(market, DrawingDetailsActivity.class);
        // The details screen loads drawingInfo itself; comparing its id makes sure the data shown
        // is this drawing's.
        waitUntil(() -> details.drawingInfo != null && details.drawingInfo.getId() == id);
        return details;
    }

    /** The drawings of the grid under the view. */
    static DrawingListAdapter grid(View root) {
        // getAdapter gives null before an adapter is set and the cast passes it on, which
        // MineTest.listed waits past.
        return (DrawingListAdapter) ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter();
    }

    /** The drawing as the backend tells the logged-in user. */
    static DrawingDownload detail(long id) {
        try {
            return ApiClient.getInstance().getDrawingDetail(id).execute().body();
        } catch (IOException e) {
            // Wrapping the IOException spares callers a throws clause, while a network failure
            // still fails the test.
            throw new AssertionError(e);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
