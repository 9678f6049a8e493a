/*
 * Tests of the user's own screens through Robolectric: each logs in a fresh account and sets up
 * drawings, purchases or sales on the test server through MarketTestBase's helpers, then walks
 * from the main screen's drawer to the screen under test and checks what it shows. account and
 * listed are the shared steps to the account screen and from one of its entries to a
 * MyDownloadActivity list. Payments go through PayTask with its test switch on.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.Income;
import com.melreza.minicad.pojo.User;
import com.syrerix.adapter.helper.base.ItemAdapter;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's own lists, VIP, the wallet and the income. */
public class MineTest extends MarketTestBase {

    /** The drawer's account entry of a logged-in user. */
    static AccountSettingActivity account(MainActivity main) {
        click(main, R.id.login);
        return next(main, AccountSettingActivity.class);
    }

    /** The one drawing of the list that the account screen's entry opens. */
    static String listed(AccountSettingActivity account, int entry) {
        click(account, entry);
        MyDownloadActivity mine = next(account, MyDownloadActivity.class);
        // The list's fragment and adapter appear after the activity, so the wait checks for a null
        // grid before its size; exactly one row is expected because the account is new.
        waitUntil(() -> grid(mine.findViewById(R.id.fm)) != null && grid(mine.findViewById(R.id.fm)).getData().size() == 1);
        return grid(mine.findViewById(R.id.fm)).getData().get(0).getTitle();
    }

    /** My downloads, favourites and uploads each list the user's drawing. */
    @Test
    public void myListsShowBoughtFavouriteAndUploadedDrawings() throws Exception {
        // The random suffix keeps these titles apart from other tests' drawings.
        String me = newAccount("Me"), name = "Mine" + random.nextInt(100000);
        login(me);
        long bought = sell(name + " bought", new byte[]{1});
        buy(bought);
        // The favourite is set through the API's "collect" action on a second drawing, sold by
        // another account.
        ApiClient.getInstance().toggleAction(sell(name + " favourite", new byte[]{2}), "collect").execute();
        // This drawing is added with the user, me, as its owner, so it belongs under my uploads.
        server.addDrawing(name + " uploaded", server.addCategory(name), 1, me, new byte[]{3});

        AccountSettingActivity account = account(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(name + " bought", listed(account, R.id.my_download));
        assertEquals(name + " favourite", listed(account, R.id.my_collection));
        assertEquals(name + " uploaded", listed(account, R.id.my_upload));
    }

    /** My VIP, then Open VIP: the plans, none chosen, an order paid (the test's own call), the re-login shows VIP. */
    @Test
    public void openVipOrdersPaysAndTheReloginShowsVip() throws Exception {
        login(newAccount("Vip"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.open_vip);
        MyVIPActivity mine = next(main, MyVIPActivity.class);
        assertEquals(View.GONE, mine.txtTime.getVisibility());
        click(mine.btnVip);
        OpenVIPActivity plans = next(mine, OpenVIPActivity.class);
        // Two plans come from the server; the second one's title fills title2.
        waitUntil(() -> plans.vipList.size() == 2);
        assertEquals(plans.vipList.get(1).getTitle(), text(plans.title2));
        click(plans, R.id.to_pay);
        assertEquals(plans.getString(R.string.choose_often), toast());

        click(plans.layout2);
        click(plans, R.id.to_pay);
        // The plans screen starts PayActivity and finishes itself once the order is placed.
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        assertTrue(plans.isFinishing());
        PayActivity pay = next(plans, PayActivity.class);
        assertEquals(pay.getString(R.string.you_buying) + plans.vipList.get(1).getTitle(), text(pay.title));
        PayTask.setPayForTest(true);
        click(pay, R.id.alipay);
        click(pay, R.id.submit);
        // With the test switch on, submit pays and PayActivity closes, after which MyApp's current
        // user is a VIP.
        waitUntil(pay::isFinishing);
        User user = MyApp.getInstance().getCurrentUser();
        assertTrue(user.isCadseeVip());
        // 364 days of 86400000 ms each: the end time must lie more than 364 days from now, about a
        // year of VIP.
        assertTrue(user.getCadseeEndTime().after(new Date(System.currentTimeMillis() + 364 * 86400000L)));

        // The main screen is paused and resumed so its drawer shows the user's new VIP state.
        controller.pause().resume();
        assertEquals(main.getString(R.string.vip_off), text(main, R.id.desc));
        click(main, R.id.open_vip);
        MyVIPActivity renewed = next(main, MyVIPActivity.class);
        assertEquals(main.getString(R.string.vip_member_to) + new SimpleDateFormat("yyyy-MM-dd").format(user.getCadseeEndTime()),
                text(renewed.txtTime));
    }

    /** The wallet (opened by its intent) through recharge and its details back to the wallet. */
    @Test
    public void walletRechargesThroughDetailsBackToTheWallet() {
        // The wallet is built from an explicit intent instead of through the drawer, with no login
        // in this test.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        click(wallet.btnRecharge);
        WalletRechargeActivity recharge = next(wallet, WalletRechargeActivity.class);
        click(recharge.radioGroup1.getChildAt(1));
        click(recharge.radioGroup2.getChildAt(0));
        // Picking in the second group clears the first: -1 is RadioGroup's no-selection id, so the
        // two groups act as one choice.
        assertEquals(-1, recharge.radioGroup1.getCheckedRadioButtonId());
        click(recharge.recharge);
        RechargeDetailsActivity details = next(recharge, RechargeDetailsActivity.class);
        click(details.complete);
        next(details, MyWalletActivity.class);
    }

    /** My income: the balance and the paged list of the sales of the user's drawing. */
    @Test
    public void myIncomeShowsBalanceAndPagesSales() throws Exception {
        String earner = newAccount("Earner"), name = "Earn" + random.nextInt(100000);
        long id = server.addDrawing(name, server.addCategory(name), 1, earner, new byte[]{1});
        login(newAccount("Customer"));
        // Each buy places and pays one order, so the earner ends with 21 sales.
        for (int i = 0; i < 21; i++) buy(id);
        login(earner);

        AccountSettingActivity account = account(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(account, R.id.my_income);
        MyIncomeActivity income = next(account, MyIncomeActivity.class);
        ItemAdapter<?, ?> sales = (ItemAdapter<?, ?>) income.mRecyclerview.getAdapter();
        // The first page holds 20 rows; the 21st sale isn't loaded yet.
        waitUntil(() -> sales.getData().size() == 20);
        // 21 sales add up to a balance of 21.0, shown before the currency text.
        assertEquals("21.0" + income.getString(R.string.money), text(income.headerHolder.getView(R.id.balance)));
        // Scrolling to the end loads the next page, which brings the 21st row.
        income.mRecyclerview.scrollToPosition(21);
        waitUntil(() -> sales.getData().size() == 21);
        assertEquals(name, ((Income) sales.getData().get(20)).getTitle());
    }
}
