/*
 * Robolectric tests take a logged-in user from a room's details page to a lease order: through the
 * sign-up info or deposit booking screen, then the three steps of MJSignUpStepActivity, then
 * payment. Each test looks up the created order in server().orders and follows its orderState: 1
 * after the contract step and 2 while waiting for payment. A cancelled payment leaves the state at
 * 2. The paid path needs a fixed order: server().markPaid first, then the channel's answer, a
 * posted EventBus message for Alipay or a PayResp for WeChat. The step screen must then finish
 * with RESULT_OK. The last test checks the guards on the way: login first, then real-name status,
 * then the emergency contact.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.decor;
import static com.ralneno.rentinga.TestSupport.find;
import static com.ralneno.rentinga.TestSupport.follow;
import static com.ralneno.rentinga.TestSupport.pick;
import static com.ralneno.rentinga.TestSupport.row;
import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.TestSupport.shows;
import static com.ralneno.rentinga.TestSupport.tapThrough;
import static com.ralneno.rentinga.TestSupport.text;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.realNameAuthentication.MJRealNameAuthenticationActivity;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.ui.activity.MJDepositBookingActivity;
import com.ralneno.rentinga.ui.activity.MJPaymentSuccessfulActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJSignUpInfoActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.order.MJOrderDetailsActivity;
import com.ralneno.rentinga.wxapi.PayActivity;
import com.ralneno.rentinga.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.iwgang.countdownview.CountdownView;

/** Lease sign-up and deposit booking, through the three steps to payment (unpaid until marked paid). */
@RunWith(RobolectricTestRunner.class)
public class LeaseSignUpTest extends TestSupport {

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's height, so the payment page has room for its channel list
    public void rentEstimateSignUpAndPayByAlipay() {
        server();
        int userId = TestSupport.login("13800110011");
        server().users.get(userId).idState = true; // real-name verified
        // Opens room 101's details and follows the price-calculation row to the sign-up info
        // screen.
        MJSignUpInfoActivity info = tapThrough(room(101), R.id.rlPriceCalculation, MJSignUpInfoActivity.class);
        waitFor(() -> shows(info, "¥ 3200 * 12个月") && shows(info, "付三押一"));
        // row climbs from the matched 6个月 text to its clickable row; choosing it recomputes the
        // rent line for six months.
        row(find(decor(info), "6个月")).performClick();
        waitFor(() -> shows(info, "¥ 3200 * 6个月"));
        info.findViewById(R.id.tvSubmit).performClick();
        assertTrue(shows(info, "即将创建签约流程订单,请确认信息是否正确！"));
        // Confirming the dialog creates the order and starts the step screen.
        find(decor(info), "确定了").performClick();
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        MJSignUpStepActivity step = follow(info, MJSignUpStepActivity.class);
        // The step screen's order id picks the server's own record, so the checks see what the
        // backend stored.
        BackendServer.Order order = server().orders.get(step.getOrderModel().getId());
        assertEquals(MJConfig.orderCategory.apartmentOrder, order.orderCategory);
        assertEquals(6500, order.totalPrice); // one month's rent, one month's deposit, one month's fee

        // step 1: the emergency contact is saved to the profile
        waitFor(() -> MJLoginHelper.getInstance().getUser().isIdState());
        type(step, R.id.editContactsNameRelationship, "母亲");
        type(step, R.id.editContactsName, "钱芳");
        type(step, R.id.editContactsPhone, "13900001111");
        // pressStepButton moves on once the button reads the next step's label, and by then the
        // order has reached state 1 and the contact is saved.
        pressStepButton(step, "我已阅读,确认合同");
        assertEquals(1, order.orderState);
        assertEquals("钱芳", server().users.get(userId).emergencyContacter);
        // step 2: the contract is confirmed and the order waits for payment
        pressStepButton(step, "确认支付");
        assertEquals(2, order.orderState);
        assertTrue(server().contracts.values().stream().anyMatch(c -> c.orderId == order.id));
        assertEquals("6500", text(step, R.id.tvTotalPrice));
        // The payment window is 1800000 ms, which is 30 minutes, with 2000 ms allowed for time
        // spent since the order was made.
        assertEquals(1800000, ((CountdownView) step.findViewById(R.id.mCountdownView)).getRemainTime(), 2000);

        // step 3, Alipay: PayTask answers 5000 (its repeat guard, test clock, before any network): cancelled
        row(find(decor(step), "支付宝支付")).performClick();
        step.findViewById(R.id.relativeBtnOk).performClick();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment leaves the order waiting for payment.
        assertEquals(2, order.orderState);

        // The Alipay success is simulated by posting the pay-success event the app listens for.
        paidAndSuccessShown(step, order, () -> EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_PAY_SUCCESS, "")));
        MJPaymentSuccessfulActivity success = follow(step, MJPaymentSuccessfulActivity.class);
        assertEquals("6500", text(success, R.id.tvPayPrice));
        assertEquals(order.orderNo, text(success, R.id.tvOrderNumber));
        success.findViewById(R.id.tvSeeOrder).performClick();
        MJOrderDetailsActivity details = follow(success, MJOrderDetailsActivity.class);
        // The details page loads the order from the server and shows it as paid.
        waitFor(() -> shows(details, "已支付"));
    }

    @Test
    public void bookRoomAndPayDepositByWeChat() {
        server();
        int userId = TestSupport.login("13800110012");
        // The user is verified and has a complete emergency contact before booking, so step 1 has
        // nothing to ask for.
        BackendServer.User user = server().users.get(userId);
        user.idState = true;
        user.emergencyRelation = "父亲";
        user.emergencyContacter = "赵大";
        user.emergencyPhone = "13900002222";
        MJDepositBookingActivity book = tapThrough(room(202), R.id.tvSignUpNow, MJDepositBookingActivity.class);
        waitFor(() -> shows(book, "安居公寓徐汇店") && shows(book, "2520元")); // cash-back for 12 months
        assertTrue(shows(book, "付六押一") && shows(book, "¥4200"));
        book.findViewById(R.id.rlLeaseLayout).performClick();
        // Picks the second lease option in the picker; the cash-back and the payment plans shown
        // change with it.
        pick(decor(book), 1);
        waitFor(() -> shows(book, "420元") && !shows(book, "付三押一") && !shows(book, "付六押一"));
        assertTrue(shows(book, "2个月") && shows(book, "全额付清") && shows(book, "付一押一"));
        book.findViewById(R.id.tvSubmit).performClick();
        find(decor(book), "确定了").performClick();
        waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        MJSignUpStepActivity step = follow(book, MJSignUpStepActivity.class);
        BackendServer.Order order = server().orders.get(step.getOrderModel().getId());
        assertEquals(MJConfig.orderCategory.depositPaymentOrder, order.orderCategory);
        // The deposit order's total comes from the booking screen, not from the rent estimate of
        // the first test.
        assertEquals(4200, order.totalPrice);

        // an unchanged, complete emergency contact passes step 1 without saving
        waitFor(() -> "赵大".equals(text(step, R.id.editContactsName)));
        pressStepButton(step, "我已阅读,确认合同");
        pressStepButton(step, "确认支付");
        // WeChat (preselected): PayActivity finds no WeChat and reports the payment cancelled
        step.findViewById(R.id.relativeBtnOk).performClick();
        // With WeChat preselected, the OK button starts PayActivity, and following it runs that
        // screen.
        waitFor(() -> shadowOf(step).peekNextStartedActivity() != null);
        follow(step, PayActivity.class);
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, order.orderState);
        // with WeChat, its answer comes to WXPayEntryActivity: cancelled, then paid
        ShadowToast.reset();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancel answer neither finishes the step screen nor starts another screen.
        assertTrue(!step.isFinishing() && shadowOf(step).peekNextStartedActivity() == null);

        paidAndSuccessShown(step, order, () -> weChatAnswers(BaseResp.ErrCode.ERR_OK));
        MJPaymentSuccessfulActivity success = follow(step, MJPaymentSuccessfulActivity.class);
        assertEquals("4200", text(success, R.id.tvPayPrice));
        success.findViewById(R.id.tvGoApartment).performClick();
        // 去公寓 closes the success screen.
        assertTrue(success.isFinishing());
    }

    @Test
    public void bookingAsksLoginAndStepOneChecksIdentityThenContact() {
        server();
        // No user is logged in, so submitting a booking has to ask for login first.
        MJDepositBookingActivity book = tapThrough(room(301), R.id.tvSignUpNow, MJDepositBookingActivity.class);
        waitFor(() -> shows(book, "青舍浦东店"));
        book.findViewById(R.id.tvSubmit).performClick();
        ShadowActivity.IntentForResult login = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(MJLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is started for a result with REQUEST_LOGIN_CODE, so the booking screen can pick up
        // where it stopped.
        assertEquals(MJRequestCodeCfg.REQUEST_LOGIN_CODE, login.requestCode);

        TestSupport.login("13800110013");
        // After login the step screen is built directly with order id 0, so it needs no booking
        // first.
        Intent intent = new Intent(MyApplication.getAppContext(), MJSignUpStepActivity.class).putExtra("id", 0);
        MJSignUpStepActivity step = Robolectric.buildActivity(MJSignUpStepActivity.class, intent).setup().get();
        step.findViewById(R.id.relativeBtnOk).performClick();
        // Step 1 checks real-name status before anything else.
        assertEquals("请添加实名认证信息", ShadowToast.getTextOfLatestToast());
        step.findViewById(R.id.tvAuthenticationStatus).performClick();
        assertEquals(MJRealNameAuthenticationActivity.class.getName(),
                shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_REAL_NAME_OK, "")); // real-name verification finished
        assertTrue(shows(step, "已实名"));
        // Once real-name status is done, the next check is the emergency contact's relation, and
        // the button still reads 下一步 because step 1 is not passed.
        step.findViewById(R.id.relativeBtnOk).performClick();
        assertEquals("请填写紧急联系人关系", ShadowToast.getTextOfLatestToast());
        assertEquals("下一步", step.getBtnName().getText().toString());
    }

    private static Activity room(int roomId) {
        // Builds room details for the given roomId and runs its setup lifecycle, so its views are
        // ready to tap.
        Intent intent = new Intent(MyApplication.getAppContext(), MJRoomDetailsActivity.class).putExtra("roomId", roomId);
        return Robolectric.buildActivity(MJRoomDetailsActivity.class, intent).setup().get();
    }

    /** WeChat's answer to a payment, as its SDK hands it to the app's WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Each answer goes to a newly built WXPayEntryActivity through onResp.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void pressStepButton(MJSignUpStepActivity step, String nextLabel) {
        step.findViewById(R.id.relativeBtnOk).performClick();
        // Waits until the button both reads nextLabel and is shown, so the next step is on screen
        // before the caller checks the order.
        waitFor(() -> nextLabel.equals(step.getBtnName().getText().toString()) && step.getBtnName().isShown());
    }

    /** The channel's notice marks the order paid, then the channel answers the app (for Alipay MsgEvent 12, as AlyPayUtils posts on "9000"). */
    private static void paidAndSuccessShown(MJSignUpStepActivity step, BackendServer.Order order, Runnable answer) {
        // The order is paid on the server before the answer arrives, so the app sees it paid when
        // it reacts.
        server().markPaid(order.id);
        answer.run();
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        // The step screen reports the result code RESULT_OK and a state extra of 10 to its caller
        // before finishing.
        assertEquals(10, shadowOf(step).getResultIntent().getIntExtra("state", 0));
        assertTrue(step.isFinishing());
    }
}
