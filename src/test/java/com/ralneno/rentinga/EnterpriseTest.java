/*
 * Checks the enterprise cooperation form's validation order and one successful submission.
 * Submitting after each missing field shows which toast comes first: city, then company size. A
 * short phone is then submitted, and the form must keep its input without showing success. A valid
 * phone adds exactly one stored entry, whose fields are joined into one string and compared, and
 * the form is cleared afterwards.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The enterprise cooperation application. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest extends TestSupport {

    @Test
    public void applicationIsCheckedStoredAndTheFormCleared() {
        server();
        var intro = open(MJEnterpriseCooperationActivity.class, new Intent());
        intro.findViewById(R.id.tvApplicationForCooperation).performClick();
        var form = follow(intro, MJEnterpriseCooperationApplicationActivity.class);
        form.findViewById(R.id.tvSubmitApplication).performClick();
        assertEquals("请选择合作城市", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.lineChooseCity).performClick();
        // pick chooses option index 1 of the picker just opened; the stored entry later shows it
        // as 上海, and the same index for size gives 50-100人.
        pick(form.getWindow().getDecorView(), 1);
        ((EditText) form.findViewById(R.id.editCompanyName)).setText("ACME");
        form.findViewById(R.id.tvSubmitApplication).performClick();
        assertEquals("请填写公司规模", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.lineCompanySize).performClick();
        pick(form.getWindow().getDecorView(), 1);
        ((EditText) form.findViewById(R.id.editName)).setText("李四");
        tap(form, "钉钉"); // a ticked need shows as ticked
        assertNotEquals(((TextView) find(decor(form), "钉钉")).getCurrentTextColor(), ((TextView) find(decor(form), "飞书")).getCurrentTextColor());
        EditText phone = form.findViewById(R.id.editPhone);
        phone.setText("1390000");
        form.findViewById(R.id.tvSubmitApplication).performClick();
        // The count and screen are read only once the progress dialog has closed.
        waitFor(() -> !MProgressDialog.isShowing());
        int before = server().enterpriseApplications.size();
        assertTrue(shows(form, "ACME") && !shows(form, "提交成功"));

        phone.setText("13900000000");
        form.findViewById(R.id.tvSubmitApplication).performClick();
        waitFor(() -> shows(form, "提交成功"));
        assertEquals(before + 1, server().enterpriseApplications.size());
        // The new entry sits at index before, the end of the list as it was counted.
        var application = server().enterpriseApplications.get(before);
        assertEquals("上海/ACME/50-100人/李四/13900000000", application.get("city").getAsString() + "/" + application.get("companyName").getAsString()
                + "/" + application.get("companyCapacity").getAsString() + "/" + application.get("contactName").getAsString() + "/" + application.get("contactPhone").getAsString());
        // After success the company name is no longer shown and the phone field is empty.
        assertTrue(!shows(form, "ACME") && phone.getText().length() == 0);
    }
}
