/*
 * Runs a VIP purchase with Alipay's payV2 replaced by a shadow that answers paid, and checks for
 * the app's success dialog.
 */
package com.elrovan.app;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovan.app.activity.VipActivity;
import com.elrovan.app.weight.CustomizedDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** A payment the billing service answers paid (a test-only shadow of Alipay's PayTask). */
@Config(shadows = VipPaidTest.PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
public class VipPaidTest extends AppTest {
    /**
     * Robolectric applies shadows only to classes it instruments, which is why the Config above
     * lists com.alipay.sdk under instrumentedPackages.
     */
    @Implements(com.alipay.sdk.app.PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            // Only resultStatus is set; the app treats 9000 as paid, as the success title below
            // shows.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Test
    public void paidAnswerShowsSuccess() {
        homeLoggedIn();
        VipActivity v = launch(VipActivity.class);
        RecyclerView prices = v.findViewById(R.id.recycler_vip);
        waitFor("prices", () -> prices.getChildCount() > 0);
        // With iv_img tapped first, the buy tap goes straight to payment, without the agreement
        // dialog that VipTest meets.
        v.findViewById(R.id.iv_img).performClick();
        v.findViewById(R.id.ll_buy).performClick();
        waitFor("payment answer", () -> ShadowDialog.getLatestDialog() instanceof CustomizedDialog);
        assertEquals("支付成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
    }
}
