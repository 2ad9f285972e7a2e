/*
 * Buys a membership from the home screen's VIP entry. The price list must select its first price
 * and move the selection and description to a tapped price. The first purchase asks for agreement.
 * The test then checks the failure shown for PayTask.payV2's answer, resultStatus 6001.
 */
package com.elrovan.app;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovan.app.activity.VipActivity;
import com.elrovan.app.adapter.VipAdapter;
import com.elrovan.app.weight.CustomDialog;
import com.elrovan.app.weight.CustomizedDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Membership purchase with the billing stand-in, which answers unpaid. */
public class VipTest extends AppTest {

    @Test
    public void buyAfterAgreeingIsUnpaid() {
        MainActivity main = homeLoggedIn();
        main.findViewById(R.id.home_vip).performClick();
        VipActivity v = launch(VipActivity.class, nextStarted());
        RecyclerView prices = v.findViewById(R.id.recycler_vip);
        TextView desc = v.findViewById(R.id.tv_vip);
        // Row 1 is tapped below, so at least two rows must be laid out, not just the four prices
        // loaded.
        waitFor("prices", () -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 4 && prices.getChildCount() > 1);
        VipAdapter adapter = (VipAdapter) prices.getAdapter();
        assertTrue(adapter.getData().get(0).isSelect());
        assertTrue(desc.getText().toString().endsWith("到期自动续费18元/月，可随时取消"));
        prices.getChildAt(1).performClick();
        assertFalse(adapter.getData().get(0).isSelect());
        assertTrue(adapter.getData().get(1).isSelect());
        waitFor("description of the tapped price", () -> desc.getText().toString().endsWith("到期自动续费45元/季，可随时取消"));

        v.findViewById(R.id.ll_buy).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals(CustomDialog.class, agreement.getClass());
        agreement.findViewById(R.id.tv_custom_agree).performClick();
        assertFalse(agreement.isShowing());
        // Only log lines after this point are matched, so the order found belongs to this
        // purchase.
        String logBefore = serverLog.toString(StandardCharsets.UTF_8);
        v.findViewById(R.id.ll_buy).performClick();
        waitFor("payment answer", () -> ShadowDialog.getLatestDialog() instanceof CustomizedDialog);
        assertEquals("支付失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        // (?s) lets .* cross line ends; goods 2 at 45.00 is the quarterly price tapped above.
        assertTrue(serverLog.toString(StandardCharsets.UTF_8).substring(logBefore.length()).matches("(?s).*order EV\\d+ for account \\d+: goods 2, 45\\.00.*"));
    }
}
