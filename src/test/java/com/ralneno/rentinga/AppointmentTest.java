/*
 * Drives the viewing-appointment flow under Robolectric. A details screen is built from an intent
 * extra, its appointment button leads to the form, and the form is filled and submitted. The
 * result is checked both on screen and in the BackendServer's appointments map. Each test calls
 * server() and then login before building any screen, so the form can prefill the phone and the
 * stored appointment carries the user id. The record screen is built afterwards as a separate
 * activity to read back what was stored.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.find;
import static com.ralneno.rentinga.TestSupport.row;
import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.TestSupport.tapThrough;
import static com.ralneno.rentinga.TestSupport.text;
import static com.ralneno.rentinga.TestSupport.texts;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJAppointmentRecordActivity;
import com.ralneno.rentinga.ui.activity.MJMakeAnAppointmentActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A viewing appointment from store or room details, and the appointment records. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends TestSupport {

    @Test
    public void appointFromStoreDetailsThenSeeRecord() {
        server();
        // login returns the user id that the stored appointment is matched against below, and its
        // number is what the form prefills into editPhone.
        int userId = TestSupport.login("13800110001");
        MJMakeAnAppointmentActivity form = openForm(MJApartmentStoreDetailsActivity.class, "apartmentId", 1);
        assertEquals("13800110001", text(form, R.id.editPhone));
        form.getEditName().setText("张三");
        form.getEditContent().setText("周末下午");
        pickTimeAndSubmit(form);
        // Picks this user's appointment out of all stored ones; get() throws if the submit stored
        // nothing, which fails the test.
        BackendServer.Appointment saved = server().appointments.values().stream()
                .filter(a -> a.userId == userId).findFirst().get();
        assertEquals(1, saved.apartmentId);
        assertEquals("张三", saved.userName);
        assertEquals("周末下午", saved.remarks);

        // The record list is a fresh activity that loads from the backend, so waitFor polls until
        // the store's name is among the visible texts.
        MJAppointmentRecordActivity records = Robolectric.buildActivity(MJAppointmentRecordActivity.class).setup().get();
        waitFor(() -> texts(records.getWindow().getDecorView()).contains("安居公寓静安店"));
        // row() goes from the matched text to its clickable row; the click must start store
        // details for the same apartment id that was stored.
        row(find(records.getWindow().getDecorView(), "安居公寓静安店")).performClick();
        Intent store = shadowOf(records).getNextStartedActivity();
        assertEquals(MJApartmentStoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("apartmentId", 0));
    }

    /** From room details only the apartment id is passed; the success popup names the loaded store. */
    @Test
    public void appointFromRoomDetails() {
        server();
        int userId = TestSupport.login("13800110002");
        // Only the room id is passed, and the title fills in once the room's apartment has loaded,
        // hence the wait; the stored apartmentId 2 below is that apartment.
        MJMakeAnAppointmentActivity form = openForm(MJRoomDetailsActivity.class, "roomId", 201);
        waitFor(() -> "安居公寓徐汇店".equals(text(form, R.id.tvTitle)));
        form.getEditName().setText("李四");
        pickTimeAndSubmit(form);
        assertTrue(texts(form.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("已为您预约了 [安居公寓徐汇店]")));
        assertTrue(server().appointments.values().stream().anyMatch(a -> a.userId == userId && a.apartmentId == 2));
    }

    @Test
    public void formChecksNameThenTimeAndRecordsStartEmpty() {
        server();
        TestSupport.login("13800110003");
        MJAppointmentRecordActivity records = Robolectric.buildActivity(MJAppointmentRecordActivity.class).setup().get();
        // A user who has never booked sees the empty-state text, so the records start empty.
        waitFor(() -> texts(records.getWindow().getDecorView()).contains("您还没有约看的公寓哦~"));

        MJMakeAnAppointmentActivity form = openForm(MJApartmentStoreDetailsActivity.class, "apartmentId", 3);
        // Counted before the failing submits; validation must stop both, so the count stays the
        // same.
        int before = server().appointments.size();
        // With nothing filled, the name check fires first; with a name, the time check fires next,
        // which fixes their order.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        form.getEditName().setText("王五");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择看房时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().appointments.size());
    }

    /** Opens the details screen and, once its data is there, the form its 预约看房 starts. */
    private static MJMakeAnAppointmentActivity openForm(Class<? extends Activity> details, String key, int id) {
        // The id goes under whichever extra key the details screen reads, apartmentId or roomId.
        Intent intent = new Intent(MyApplication.getAppContext(), details).putExtra(key, id);
        Activity screen = Robolectric.buildActivity(details, intent).setup().get();
        MJMakeAnAppointmentActivity form = tapThrough(screen, R.id.tvMakeAnAppointment, MJMakeAnAppointmentActivity.class);
        // getApartmentName stays null until the form's data arrives, so callers only get a form
        // that is ready to submit.
        waitFor(() -> form.getApartmentName() != null);
        return form;
    }

    /** Takes the picker's proposed time (now), submits, and waits for the success popup. */
    private static void pickTimeAndSubmit(MJMakeAnAppointmentActivity form) {
        // Opens the time picker; its latest dialog is confirmed with 确定 without changing the
        // proposed value.
        form.findViewById(R.id.tvTime).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(text(form, R.id.tvTime).length() > 0);
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("预约成功"));
        // After success the form clears name and time, so a second booking has to enter them
        // again.
        assertEquals("", form.getEditName().getText().toString());
        assertEquals("", text(form, R.id.tvTime));
    }
}
