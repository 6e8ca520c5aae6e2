package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.JobSteps.*;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJMyWalletActivity;
import com.ralneno.rentinga.ui.activity.MJWithdrawalAccountDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJWithdrawalMethodActivity;
import com.ralneno.rentinga.ui.activity.MJWithdrawalRecordActivity;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 25 and 26: the wallet, its details by tab and page, and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Drags the view up from its lower part, as a finger pulling the list's end to load more. */
    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void balanceIsMaskedByTheEyeAndDetailsPageByTab() {
        server();
        int userId = TestSupport.login("13800120001");
        for (int i = 1; i <= 12; i++) {
            server().addIncome(userId, i, "返现" + i);
        }
        MJMyWalletActivity wallet = open(MJMyWalletActivity.class, new Intent());
        waitFor(() -> "78.0".equals(wallet.getTvAvailableBalance().getText().toString()));
        assertEquals("78.0", wallet.getTvTotalBalance().getText().toString());

        wallet.findViewById(R.id.ivSee).performClick();
        assertEquals(View.GONE, wallet.getTvTotalBalance().getVisibility());
        assertEquals(View.VISIBLE, wallet.getGoneAvailableBalance().getVisibility());
        assertTrue(!shows(wallet, "78.0") && shows(wallet, "****"));
        wallet.findViewById(R.id.ivSee).performClick();
        assertTrue(shows(wallet, "78.0") && !shows(wallet, "****"));

        wallet.findViewById(R.id.toolbar_rightRl).performClick();
        MJMainFragmentActivity details = open(MJMainFragmentActivity.class, next(wallet, MJMainFragmentActivity.class));
        waitFor(() -> shows(details, "返现12"));
        assertTrue(shows(details, "+12.0"));
        View refresh = details.findViewById(R.id.smartRefreshLayout);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        waitFor(() -> list.findViewHolderForAdapterPosition(9) != null);
        pullUp(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitFor(() -> shows(details, "返现1"));

        tap(details.findViewById(R.id.magic_indicator), "支出");
        waitFor(() -> shows(details, "暂无支出明细"));
    }

    @Test
    public void withdrawalIsCheckedStoredReviewedAndListed() {
        server();
        int userId = TestSupport.login("13800120002");
        server().addIncome(userId, 100, "返现");
        MJMyWalletActivity wallet = open(MJMyWalletActivity.class, new Intent());
        waitFor(() -> "100.0".equals(wallet.getTvAvailableBalance().getText().toString()));

        wallet.findViewById(R.id.tvWithdrawal).performClick();
        MJWithdrawalMethodActivity method = open(MJWithdrawalMethodActivity.class, next(wallet, MJWithdrawalMethodActivity.class));
        clickRow(method.findViewById(R.id.recyclerView), 2);
        Intent detailsIntent = next(method, MJWithdrawalAccountDetailsActivity.class);
        assertEquals("支付宝", detailsIntent.getStringExtra("name"));
        MJWithdrawalAccountDetailsActivity apply = open(MJWithdrawalAccountDetailsActivity.class, detailsIntent);
        waitFor(() -> shows(apply, "当前可提现金额:100.0"));
        assertTrue(shows(apply, "支付宝账号"));

        EditText money = apply.findViewById(R.id.editMoney);
        money.setText("100");
        money.setSelection(3);
        money.getText().insert(3, "5");
        assertEquals("100", money.getText().toString());
        assertEquals(apply.getResources().getColor(R.color.color_red), apply.getTvAvailableAmount().getCurrentTextColor());

        apply.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请输入收款人真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.editName)).setText("张三");
        apply.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请输入收款人对应账号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.editNumber)).setText("a@b.com");
        money.setText("50");
        apply.findViewById(R.id.toolbar_rightRl).performClick();

        waitFor(apply::isFinishing);
        BackendServer.Withdrawal stored = server().withdrawals.values().stream()
                .filter(w -> w.userId == userId).findFirst().get();
        assertEquals(1, stored.type);
        assertEquals("a@b.com", stored.account);
        assertEquals(50.0, stored.money, 0);
        assertTrue(method.isFinishing());
        waitFor(() -> "50.0".equals(wallet.getTvAvailableBalance().getText().toString()));
        assertEquals("50.0", wallet.getTvFrozenBalance().getText().toString());

        MJMainFragmentActivity review = open(MJMainFragmentActivity.class, next(apply, MJMainFragmentActivity.class));
        waitFor(() -> shows(review, "提现详情"));
        assertTrue(shows(review, "审核中") && shows(review, "支付宝") && shows(review, "50.0元"));

        wallet.findViewById(R.id.lineWithdrawalRecord).performClick();
        MJWithdrawalRecordActivity records = open(MJWithdrawalRecordActivity.class, next(wallet, MJWithdrawalRecordActivity.class));
        waitFor(() -> shows(records, "转入支付宝账户"));
        assertTrue(shows(records, "提现审核中") && shows(records, "50.0元"));
    }

    @Test
    public void reselectingTheMethodReturnsItAndClearsTheAccount() {
        server();
        int userId = TestSupport.login("13800120003");
        server().addIncome(userId, 30.5, "返现");
        MJWithdrawalAccountDetailsActivity apply = open(MJWithdrawalAccountDetailsActivity.class,
                new Intent().putExtra("name", "银行卡"));
        waitFor(() -> shows(apply, "当前可提现金额:30.5"));
        ((EditText) apply.findViewById(R.id.editNumber)).setText("6222000011112222");
        apply.findViewById(R.id.tvAllWithdrawal).performClick();
        assertEquals("30.5", ((EditText) apply.findViewById(R.id.editMoney)).getText().toString());

        apply.findViewById(R.id.lineReselect).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(8, request.requestCode);
        MJWithdrawalMethodActivity method = open(MJWithdrawalMethodActivity.class, request.intent);
        clickRow(method.findViewById(R.id.recyclerView), 1);
        assertTrue(method.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(method).getResultCode());
        shadowOf(apply).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(method).getResultIntent());

        assertTrue(shows(apply, "微信") && shows(apply, "微信账号"));
        assertEquals("", ((EditText) apply.findViewById(R.id.editNumber)).getText().toString());
        assertEquals("30.5", ((EditText) apply.findViewById(R.id.editMoney)).getText().toString());
    }
}
