/*
 * Exercises BindPhoneActivity: its two agreement links, the SMS countdown, a successful bind shown
 * masked on the profile, rebinding the same number after account removal, and the refusals for a
 * short number, the already-bound number, missing agreement acceptance and a wrong code. SMS codes
 * are read back from the server's record through smsCode, which polls until one exists. The
 * refusals test binds its first number directly through the Retrofit service so the profile
 * already shows a phone.
 */
package com.elrovan.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.*;
import com.elrovan.app.net.RetrofitClient;
import com.elrovan.app.net.api.BaseService;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import okhttp3.*;

/** Binding a phone, its refusals and a wrong SMS code. */
public class BindPhoneTest extends AppTest {

    @Test
    public void bindPhone() {
        homeLoggedIn();
        BindPhoneActivity b = launch(BindPhoneActivity.class);
        // The first 20 characters of the agreement text hold the two links; the loop expects link
        // 0 to open the "yhxy" page and link 1 the "yszc" page.
        ClickableSpan[] links = ((Spanned) ((TextView) b.findViewById(R.id.tx_user_proxy)).getText()).getSpans(0, 20, ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(b.findViewById(R.id.tx_user_proxy));
            Intent terms = nextStarted();
            assertEquals(CommActivity.class.getName(), terms.getComponent().getClassName());
            assertEquals(i == 0 ? "yhxy" : "yszc", terms.getStringExtra("commType"));
        }

        String phone = newPhone();
        ((EditText) b.findViewById(R.id.user_phone)).setText(phone);
        b.findViewById(R.id.ll_code_time).performClick();
        String code = smsCode(phone);
        TextView time = b.findViewById(R.id.code_time);
        // The label reads 60 or 59 seconds depending on whether a countdown tick has already run.
        assertTrue(time.getText().toString().matches("(60|59)秒"));
        // performClick returns false when no click handler runs, so the button must not resend
        // while counting.
        assertFalse("resent while counting down", b.findViewById(R.id.ll_code_time).performClick());
        // Advancing the main looper's clock 61 seconds moves past the 60 second countdown, after
        // which the label resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", time.getText().toString());

        ((EditText) b.findViewById(R.id.phone_code)).setText(code);
        // Ticking the agreement box first lets the bind click go straight to the request, with no
        // agreement dialog.
        b.findViewById(R.id.iv_select).performClick();
        assertTrue(b.findViewById(R.id.ll_bind).performClick());
        waitFor("bound and closed", b::isFinishing);

        TextView account = launch(PersonalActivity.class).findViewById(R.id.tv_account);
        // An 11-digit number keeps its first 3 and last 4 digits: 13712345678 becomes 137****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitFor("bound phone on the profile", () -> masked.equals(account.getText().toString()));

        // The account is deleted; the new one, seen on the profile, may bind the same number.
        AboutActivity about = launch(AboutActivity.class);
        about.findViewById(R.id.ll_del_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_out_log_confirm).performClick();
        waitFor("account deleted", about::isFinishing);
        // Home is started from the intent removal produced; its fresh login gives an account with
        // no phone.
        launch(MainActivity.class, nextStarted());
        waitFor("new login", () -> !SPUtils.getInstance().getString(Constant.USER_LOGIN_INFO).isEmpty());
        TextView unbound = launch(PersonalActivity.class).findViewById(R.id.tv_account);
        waitFor("no phone on the profile", () -> "绑定后同步账户信息".equals(unbound.getText().toString()));
        b = launch(BindPhoneActivity.class);
        ((EditText) b.findViewById(R.id.user_phone)).setText(phone);
        b.findViewById(R.id.ll_code_time).performClick();
        // The same number is asked for a code again from the new account, which must reach the
        // server's record.
        smsCode(phone);
    }

    @Test
    public void refusalsAndWrongCode() {
        homeLoggedIn();
        String bound = newPhone();
        // The first number is bound outside the UI by blocking on the service calls, with the code
        // the server recorded.
        BaseService api = RetrofitClient.getInstance().getService(BaseService.class);
        api.sendCode(Map.of("phone", bound)).blockingFirst();
        String body = "{\"userPhone\":\"" + bound + "\",\"smsCode\":\"" + server.smsCode(bound) + "\"}";
        api.updateInfo(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst();
        PersonalActivity p = launch(PersonalActivity.class);
        // The profile must load the bound number into CommSingleton before its bind row offers
        // rebinding.
        waitFor("bound phone", () -> bound.equals(CommSingleton.getInstance().getPhone()));
        p.findViewById(R.id.ll_bind_phone).performClick();
        // The dialog's right button continues to BindPhoneActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        BindPhoneActivity b = launch(BindPhoneActivity.class, nextStarted());
        EditText number = b.findViewById(R.id.user_phone);

        // Seven digits fail the local number check before any request.
        number.setText("1381234");
        b.findViewById(R.id.ll_code_time).performClick();
        assertEquals("请检查手机号是否正确！", ShadowToast.getTextOfLatestToast());
        // Entering the currently bound number is refused with its own toast.
        number.setText(bound);
        b.findViewById(R.id.ll_code_time).performClick();
        assertEquals("该号码与当前绑定号码一致！！", ShadowToast.getTextOfLatestToast());

        String other = newPhone();
        number.setText(other);
        b.findViewById(R.id.ll_code_time).performClick();
        ((EditText) b.findViewById(R.id.phone_code)).setText("0" + smsCode(other));
        // Without accepting the agreements, bind shows the agreement dialog; its right button sets
        // isSelect.
        b.findViewById(R.id.ll_bind).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("用户协议和隐私政策", ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        d.findViewById(R.id.tv_dialog_right).performClick();
        assertTrue(b.isSelect);
        b.findViewById(R.id.ll_bind).performClick();
        // The server's wrong-code message comes back as a toast and the screen stays open.
        waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
    }

    private static String newPhone() {
        // 137 followed by 8 digits: 10000000 plus a value below 89999999 stays between 10000000
        // and 99999998, so the number has 11 digits.
        return "137" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** The code the server's SMS gateway "sent" to phone. */
    private static String smsCode(String phone) {
        waitFor("SMS to " + phone, () -> server.smsCode(phone) != null);
        return server.smsCode(phone);
    }
}
