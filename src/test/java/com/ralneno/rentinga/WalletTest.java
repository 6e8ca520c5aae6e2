/*
 * Drives the wallet screens of a logged-in user against the test BackendServer, waiting for each
 * answer before checking the screen. One test covers the balance mask and the paged income
 * details. The other withdraws half of a 100 balance through the form's checks, then follows the
 * withdrawal into the balances, the review page and the paged withdrawal records, including a
 * load-more that fails once.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.*;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

/** The wallet, its details by tab and page, and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends TestSupport {

    @Test
    public void balanceIsMaskedByTheEyeAndDetailsPageByTab() {
        server();
        int userId = login("13800120001");
        // Incomes of 1 to 12 add up to 1 + 2 + … + 12 = 78, the balance expected below.
        for (int i = 1; i <= 12; i++) server().addIncome(userId, i, "返现" + i);
        var wallet = open(MJMyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "78.0"));
        wallet.findViewById(R.id.ivSee).performClick();
        assertTrue(!shows(wallet, "78.0") && shows(wallet, "****"));
        wallet.findViewById(R.id.ivSee).performClick();
        assertTrue(shows(wallet, "78.0") && !shows(wallet, "****"));

        wallet.findViewById(R.id.toolbar_rightRl).performClick();
        var details = follow(wallet, MJMainFragmentActivity.class);
        // The first page already shows the twelfth income, yet it holds only 10 of the 12 rows.
        waitFor(() -> shows(details, "返现12") && shows(details, "+12.0"));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // The list is scrolled to its last row before the pull-up, which then loads the next page
        // with the remaining 2 rows (10 + 2 = 12).
        list.scrollToPosition(9);
        waitFor(() -> list.findViewHolderForAdapterPosition(9) != null);
        drag(details.findViewById(R.id.smartRefreshLayout), -400);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        tap(details.findViewById(R.id.magic_indicator), "支出");
        waitFor(() -> shows(details, "暂无支出明细"));
    }

    @Test
    public void withdrawalIsCheckedStoredReviewedAndListed() {
        server();
        int userId = login("13800120002");
        server().addIncome(userId, 100, "返现");
        var wallet = open(MJMyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "100.0"));
        wallet.findViewById(R.id.tvWithdrawal).performClick();
        var method = follow(wallet, MJWithdrawalMethodActivity.class);
        // Choosing this option leads to the withdrawal that is stored below with type 1.
        tap(method, "支付宝");
        var apply = follow(method, MJWithdrawalAccountDetailsActivity.class);
        waitFor(() -> shows(apply, "当前可提现金额:100.0"));
        assertTrue(shows(apply, "支付宝账号"));

        EditText money = apply.findViewById(R.id.editMoney);
        money.setText("100");
        money.setSelection(3);
        // Typing 5 after 100 would make 1005, more than the 100 available; the field keeps 100,
        // and the available-amount line is red afterwards.
        money.getText().insert(3, "5");
        assertEquals("100", money.getText().toString());
        assertEquals(apply.getResources().getColor(R.color.color_red), apply.getTvAvailableAmount().getCurrentTextColor());
        // Submitting checks the name first, then the account, then the amount, and shows a toast
        // for the first one missing; a lone "." counts as no amount.
        apply.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请输入收款人真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.editName)).setText("张三");
        apply.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请输入收款人对应账号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.editNumber)).setText("a@b.com");
        money.setText(".");
        apply.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请输入您要提现的金额", ShadowToast.getTextOfLatestToast());
        money.setText("50");
        apply.findViewById(R.id.toolbar_rightRl).performClick();

        waitFor(apply::isFinishing);
        var w = server().withdrawals.values().stream().filter(x -> x.userId == userId).findFirst().get();
        assertEquals("1 a@b.com 50.0", w.type + " " + w.account + " " + w.money);
        assertTrue(method.isFinishing());
        // Half of the 100 balance is now held: 50 frozen and 100 − 50 = 50 still available.
        waitFor(() -> "50.0".equals(text(wallet, R.id.tvFrozenBalance)));
        assertEquals("50.0", text(wallet, R.id.tvAvailableBalance));
        // Submitting also opens the review page, which shows the new withdrawal as under review.
        var review = follow(apply, MJMainFragmentActivity.class);
        assertTrue(shows(review, "提现详情") && shows(review, "审核中") && shows(review, "支付宝") && shows(review, "50.0元"));

        wallet.findViewById(R.id.lineWithdrawalRecord).performClick();
        var records = follow(wallet, MJWithdrawalRecordActivity.class);
        waitFor(() -> shows(records, "转入支付宝账户"));
        assertTrue(shows(records, "提现审核中") && shows(records, "50.0元"));

        // With ten more, the records take two pages; a load-more that fails is asked again for the same page.
        for (int i = 1; i <= 10; i++) {
            var withdrawal = new BackendServer.Withdrawal();
            withdrawal.id = 9800 + i;
            withdrawal.userId = userId;
            withdrawal.type = withdrawal.state = 1;
            server().withdrawals.put(withdrawal.id, withdrawal);
        }
        // With the first withdrawal there are 11 records: a first page of 10 and a second page of
        // 1.
        wallet.findViewById(R.id.lineWithdrawalRecord).performClick();
        var more = follow(wallet, MJWithdrawalRecordActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.findViewHolderForAdapterPosition(9) != null);
        // offline() hands back the working client, so it can be restored once the failing pull-up
        // has answered.
        OkHttpClient online = offline();
        drag(more.findViewById(R.id.smartRefreshLayout), -400);
        answered();
        OkGo.getInstance().setOkHttpClient(online);
        // Reaching 11 (10 + 1) shows that the retried pull-up fetched page two rather than a
        // later, empty page.
        drag(more.findViewById(R.id.smartRefreshLayout), -400);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
