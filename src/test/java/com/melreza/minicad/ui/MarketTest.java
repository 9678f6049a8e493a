/*
 * Robolectric tests of the 1-yuan market against the test server from MarketTestBase: category
 * tabs and their popup, the overflow menu, search suggestions with paged results, and a drawing's
 * details screen. Each test creates an account, a category with a random name and drawings on the
 * server, then opens the market screen and follows the screens it starts with next(). Results
 * arrive asynchronously, so checks poll with waitUntil.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.support.v7.widget.SearchView;

import com.melreza.minicad.pojo.DrawingDownload;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 1-yuan market, its search and a drawing's details. */
public class MarketTest extends MarketTestBase {

    /** The market entry loads the categories into tabs; the popup picks one; the overflow menu. */
    @Test
    public void marketShowsCategoryTabsPopupAndMenu() throws Exception {
        String uploader = newAccount("Uploader");
        // A random name keeps this category apart from those left by other tests; the checks
        // assume it becomes the last tab.
        String name = "Cat" + random.nextInt(100000);
        String category = server.addCategory(name);
        server.addDrawing(name + " first", category, 1, uploader, new byte[]{1});
        server.addDrawing(name + " second", category, 1, uploader, new byte[]{2});

        OneMoneyActivity market = openMarket();
        int tabs = market.mViewPager.getAdapter().getCount();
        // The new category's tab must be the last one, so its index is tabs - 1.
        assertEquals(name, market.mViewPager.getAdapter().getPageTitle(tabs - 1));

        click(market, R.id.add);
        assertTrue(market.popupWindow.isShowing());
        RadioGroup group = market.popupWindow.getContentView().findViewById(R.id.group_color);
        // The popup holds one radio button per tab; picking the last switches the pager there and
        // closes the popup.
        assertEquals(tabs, group.getChildCount());
        click(group.getChildAt(tabs - 1));
        assertEquals(tabs - 1, market.mViewPager.getCurrentItem());
        assertFalse(market.popupWindow.isShowing());
        View page = market.fragments.get(tabs - 1).getView();
        waitUntil(() -> grid(page).getData().size() == 2);
        assertEquals(name + " first|" + name + " second",
                grid(page).getData().stream().map(DrawingDownload::getTitle).sorted().collect(Collectors.joining("|")));
        // A row bound again, to a drawing with no previews, shows the placeholder, not the last cover.
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Waits for the first row to be bound and its cover loaded from a preview before the data
        // is changed.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ImageView cover = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        waitUntil(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.bg_default);
        grid(page).getData().get(0).getFilePreviews().clear();
        // A new list built from the same items makes the adapter bind row 0 again, now with no
        // previews.
        grid(page).setNewData(new ArrayList<>(grid(page).getData()));
        waitUntil(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() == R.drawable.bg_default);

        // Logged out, my downloads leads to login; after login my collection opens
        // MyDownloadActivity with type 2.
        menuEntry(market, R.id.my_download, LoginActivity.class);
        login(uploader);
        assertEquals(2, menuEntry(market, R.id.my_collection, MyDownloadActivity.class).getIntExtra("type", 0));
        menuEntry(market, R.id.upload_drawing, UploadPromptActivity.class);
    }

    /** Taps the entry of the market's overflow menu; returns the screen it starts, checked to be of the type. */
    static Intent menuEntry(OneMoneyActivity market, int entry, Class<? extends Activity> screen) {
        shadowOf(market).clickMenuItem(R.id.more);
        waitUntil(() -> true);
        click(ShadowDialog.getLatestDialog().findViewById(entry));
        return started(market, screen);
    }

    /** Typing gives suggestions; submitting opens the results grid, and its end loads page 2. */
    @Test
    public void searchSuggestsAndPagesResults() throws Exception {
        String uploader = newAccount("Uploader");
        String key = "Kw" + random.nextInt(100000);
        String category = server.addCategory(key);
        // 23 drawings make one full page of 20 results and a second page of 3.
        for (int i = 0; i < 23; i++) server.addDrawing(key + " part " + i, category, 1, uploader, new byte[]{1});

        OneMoneyActivity market = openMarket();
        shadowOf(market).clickMenuItem(R.id.search);
        OneMoneySearchLaterActivity search = next(market, OneMoneySearchLaterActivity.class);
        SearchView view = (SearchView) search.toolbar.getMenu().findItem(R.id.search_view).getActionView();
        view.setQuery(key, false);
        // Typing without submitting fills the suggestions, which stop at 10 even though 23 titles
        // match.
        waitUntil(() -> search.historyAdapter.getData().size() == 10);
        assertTrue(search.historyAdapter.getData().get(9).startsWith(key + " part "));

        view.setQuery(key, true);
        OneMoneySearchActivity results = next(search, OneMoneySearchActivity.class);
        // The first page holds 20 of the 23 matches.
        waitUntil(() -> results.adapter.getData().size() == 20);
        // A pull-to-refresh that fails keeps the page shown, and its end still loads the next.
        goOffline();
        // Refreshing while offline must fail with the loading error toast and leave the 20 rows in
        // place.
        results.listLoader.loadFirstPage(); // the layout's refresh listener; Robolectric's layout never calls it
        waitUntil(() -> string(R.string.loading_error).equals(toast()));
        goOnline();
        // Scrolling to the end of the 20 rows loads page 2, bringing the total to 23.
        results.recyclerView.scrollToPosition(20);
        waitUntil(() -> results.adapter.getData().size() == 23);
        assertEquals(key, results.title.getText().toString());
    }

    /** A drawing's details with its previews and uploader; favourite and like go through login. */
    @Test
    public void detailsShowDrawingAndTakeFavouriteAndLikeAfterLogin() throws Exception {
        String uploader = newAccount("Zhang"), name = "Det" + random.nextInt(100000);
        String category = server.addCategory(name);
        // Two drawings by the same uploader, so the uploader's screen below must list 2.
        long id = server.addDrawing(name + " plan", category, 1, uploader, new byte[]{1});
        server.addDrawing(name + " elevation", category, 1, uploader, new byte[]{2});

        DrawingDetailsActivity details = details(id);
        assertEquals(name + " plan", text(details.itemHolder.getView(R.id.draw_details_title)));
        assertEquals(2, details.adapter.getData().size());
        // The price was set to 1 on the server, so the shown amount starts with "1".
        assertTrue(text(details.itemHolder.getView(R.id.txt_download_money)).startsWith("1"));

        click(details.itemHolder.getView(R.id.layout));
        SearchActivity theirs = next(details, SearchActivity.class);
        waitUntil(() -> theirs.adapter.getData().size() == 2);
        assertEquals("Zhang" + theirs.getString(R.string.of_drawings), theirs.getSupportActionBar().getTitle());

        click(details.tvCollection);
        // The intent is peeked before next() takes it, so the login result can be fed back to the
        // details screen as the answer to that same intent.
        Intent toLogin = shadowOf(details).peekNextStartedActivity();
        LoginActivity login = next(details, LoginActivity.class);
        logIn(login, uploader, PASSWORD);
        shadowOf(details).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        // Favourite and like are tapped only after the dialog shown while handling the login
        // result has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(details.tvCollection);
        click(details.tvPraise);
        assertEquals(details.getString(R.string.collected), text(details.tvCollection));
        assertEquals(details.getString(R.string.liked), text(details.tvPraise));
        // The server must record both marks, and a single like makes the like count 1.
        waitUntil(() -> detail(id).isLiked() && detail(id).isCollected());
        assertEquals(1, detail(id).getLikeCount());

        // Opened with the drawing's id alone, the favourite still goes to that drawing.
        DrawingDetailsActivity byId = Robolectric.buildActivity(DrawingDetailsActivity.class,
                new Intent(details, DrawingDetailsActivity.class).putExtra("id", id)).setup().get();
        // With only an id, the drawing is loaded first; since it is already a favourite from
        // above, the tap must turn the favourite off on the server.
        waitUntil(() -> byId.drawingInfo.getId() == id);
        click(byId.tvCollection);
        waitUntil(() -> !detail(id).isCollected());
    }
}
