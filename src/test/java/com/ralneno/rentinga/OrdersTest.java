package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.decor;
import static com.ralneno.rentinga.TestSupport.drag;
import static com.ralneno.rentinga.TestSupport.find;
import static com.ralneno.rentinga.TestSupport.follow;
import static com.ralneno.rentinga.TestSupport.row;
import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.TestSupport.shows;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.ui.activity.MJBillPaymentActivity;
import com.ralneno.rentinga.ui.activity.MJCouponActivity;
import com.ralneno.rentinga.ui.activity.MJMyWalletActivity;
import com.ralneno.rentinga.ui.order.MJContractDetailsActivity;
import com.ralneno.rentinga.ui.order.MJMyContractActivity;
import com.ralneno.rentinga.ui.order.MJMyOrderActivity;
import com.ralneno.rentinga.ui.order.MJOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.iwgang.countdownview.CountdownView;

/** My orders, my contracts, coupons and proxy bills. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends TestSupport {
    private static final int ROOM = 104; // let already, so these orders keep no free room from anyone

    /**
     * Eleven orders exist: ten lapsed ones and one pending. The list's first page holds ten rows,
     * so the eleventh appears only after the list is pulled up for the next page.
     */
    @Test
    public void ordersPageByPageResumeAtStepAndDetails() {
        server();
        int userId = TestSupport.login("13800110021");
        for (int i = 0; i < 10; i++) {
            // Ids are 1100000 + userId * 20 + i, which keeps each user's ids apart for up to 20
            // orders. For userId 3 the lapsed orders get 1100060 to 1100069 and the pending one
            // gets 1100070. The -60 puts outOfTime a minute in the past.
            order(1100000 + userId * 20 + i, userId, 0, -60); // unpaid past their time: they lapse
        }
        BackendServer.Order pending = order(1100000 + userId * 20 + 10, userId, 1, 1800);
        MJMyOrderActivity list = Robolectric.buildActivity(MJMyOrderActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // The test waits for both the full first page and the pending order's row. Checking the
        // size alone could pass before that row's text is bound.
        waitFor(() -> adapter.getData().size() == 10 && shows(list, "合同待确认"));

        // resume the contract step of the unfinished order, confirm it, then leave the flow
        row(find(decor(list), "合同待确认")).performClick();
        // Tapping the row only records a start for result. The step screen is built from that
        // intent, with the order list's request code checked first.
        ShadowActivity.IntentForResult resume = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MJRequestCodeCfg.REQUEST_ORDER_LIST_CODE, resume.requestCode);
        MJSignUpStepActivity step = Robolectric.buildActivity(MJSignUpStepActivity.class, resume.intent).setup().get();
        assertEquals("我已阅读,确认合同", step.getBtnName().getText().toString());
        step.findViewById(R.id.relativeBtnOk).performClick();
        waitFor(() -> "确认支付".equals(step.getBtnName().getText().toString()));
        assertEquals(2, pending.orderState);
        long remain = ((CountdownView) step.findViewById(R.id.mCountdownView)).getRemainTime();
        // The countdown holds milliseconds left until outOfTime, which was set 1800 s ahead. The
        // lower bound of 1700000 allows up to 100 s to pass while the test runs.
        assertTrue(remain > 1700000 && remain <= 1800000);
        step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shows(step, "亲~签约流程尚未执行完毕,确认离开吗？如流程中断,可在 [个人中心-我的订单] 内继续完成."));
        // Choosing to leave finishes the step screen.
        find(decor(step), "去意已决").performClick();
        assertTrue(step.isFinishing());
        // The step's result is passed back to the list by hand. The list then reloads and the
        // order shows 待支付 in place of the contract step.
        shadowOf(list).receiveResult(resume.intent, Activity.RESULT_OK, shadowOf(step).getResultIntent());
        waitFor(() -> shows(list, "待支付") && !shows(list, "合同待确认"));

        pullUp(list);
        // Eleven rows prove the second page was fetched and appended, not put in place of the
        // first.
        waitFor(() -> adapter.getData().size() == 11);

        // find searches children from last to first, so this is the topmost row showing 已失效. Any
        // of the ten lapsed orders will do.
        row(find(decor(list), "已失效")).performClick();
        MJOrderDetailsActivity details = follow(list, MJOrderDetailsActivity.class);
        waitFor(() -> shows(details, "已失效"));
        assertTrue(shows(details, "¥0.0"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivInvalidImage).getVisibility());

        // With no network the details fail to load, and the progress dialog closes again.
        offline();
        row(find(decor(list), "已失效")).performClick();
        follow(list, MJOrderDetailsActivity.class);
        // This waits until the failed request has been delivered before checking that the dialog
        // closed.
        answered();
        assertFalse(MProgressDialog.isShowing());
    }

    @Test
    public void contractsEmptyThenListedWithDetails() {
        server();
        int userId = TestSupport.login("13800110022");
        MJMyContractActivity empty = Robolectric.buildActivity(MJMyContractActivity.class).setup().get();
        // A phone seen for the first time gets a new account with no contracts, so the empty note
        // shows.
        waitFor(() -> shows(empty, "您还没有合同哦~"));

        // The contract is built from this order and reuses its id as both the contract id and the
        // order id.
        BackendServer.Order paid = order(1100000 + userId * 20, userId, 10, 1800);
        BackendServer.Contract c = new BackendServer.Contract();
        c.id = c.orderId = paid.id;
        c.userId = userId;
        c.apartmentName = paid.apartmentName;
        c.unitPrice = paid.unitprice;
        c.userIdentificaiton = "310101199001011234";
        c.phoneNum = "13800110022";
        c.contractState = 100;
        c.contractStateName = "已生效";
        server().contracts.put(c.id, c);

        MJMyContractActivity list = Robolectric.buildActivity(MJMyContractActivity.class).setup().get();
        waitFor(() -> shows(list, "安居公寓静安店") && shows(list, "已生效"));
        // The price text comes from unitPrice, which was copied from the let room's price.
        assertTrue(shows(list, "¥ 5600/月"));
        find(decor(list), "全部账单").performClick();
        // Tapping 全部账单 here only shows a toast with that same text.
        assertEquals("全部账单", ShadowToast.getTextOfLatestToast());
        row(find(decor(list), "安居公寓静安店")).performClick();
        MJContractDetailsActivity details = follow(list, MJContractDetailsActivity.class);
        waitFor(() -> shows(details, "310101199001011234"));
        assertTrue(shows(details, "安居公寓静安店") && shows(details, "已生效") && shows(details, "13800110022"));
    }

    @Test
    public void couponsAndProxyBillsAreEmpty() {
        server();
        TestSupport.login("13800110023");
        MJMyWalletActivity wallet = Robolectric.buildActivity(MJMyWalletActivity.class).setup().get();
        // A freshly registered user has no coupons and no proxy bills, so both screens show their
        // empty notes.
        wallet.findViewById(R.id.lineYhj).performClick();
        MJCouponActivity coupons = follow(wallet, MJCouponActivity.class);
        waitFor(() -> shows(coupons, "暂无优惠券~"));
        MJBillPaymentActivity bills = Robolectric.buildActivity(MJBillPaymentActivity.class).setup().get();
        waitFor(() -> shows(bills, "暂无代缴账单~"));
    }

    /** An order of the user's on the let room, due to lapse after the given seconds. */
    private static BackendServer.Order order(int id, int userId, int state, long secondsLeft) {
        // The seed must hold room ROOM; otherwise room is null and the next line that reads it
        // throws.
        BackendServer.Room room = server().rooms.get(ROOM);
        // Times are kept in whole seconds since the epoch, which is why the milliseconds are
        // divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        BackendServer.Order o = new BackendServer.Order();
        o.id = id;
        o.userId = userId;
        o.orderCategory = MJConfig.orderCategory.apartmentOrder;
        o.orderState = state;
        o.apartmentId = room.apartmentId;
        o.apartmentName = "安居公寓静安店";
        o.roomId = room.id;
        // The cast drops any fraction of the room's price. For example, 5600.0 gives 5600.
        o.unitprice = (int) room.roomPrice;
        // The total is twice the unit price, so 5600 gives 11200.
        o.totalPrice = 2 * o.unitprice;
        o.startDate = o.createTime = now;
        // The order runs for a year: 365 * 86400 = 31,536,000 s after now.
        o.endDate = now + 365 * 86400;
        // A negative secondsLeft puts the deadline in the past, so the order is already lapsed
        // when it is written.
        o.outOfTime = now + secondsLeft;
        // Putting an order under an id already in the map replaces the earlier one, which is why
        // callers keep ids per user distinct.
        server().orders.put(id, o);
        return o;
    }

    /** Scrolls the list to its end and drags it up, as a user asks for the next page. */
    private static void pullUp(Activity screen) {
        RecyclerView recycler = screen.findViewById(R.id.recyclerView);
        // Scrolling to the last item is the first step toward asking the refresh layout for more.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        // The drag must start only once the list cannot scroll further down. Otherwise the list
        // would take the drag as a scroll, and the refresh layout would not load the next page.
        waitFor(() -> !recycler.canScrollVertically(1));
        // A drag of -300 starts at 80% of the layout's height and moves up, as drag shows.
        drag(screen.findViewById(R.id.smartRefreshLayout), -300);
    }
}
