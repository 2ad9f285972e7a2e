/*
 * Drives the profile screen under Robolectric against the test server. A tap on home opens it, and
 * the screen must show the user's nickname and non-member state. It must then pick up a phone
 * bound through the app's own Retrofit service and show it masked. Each row tap is checked by the
 * next started intent or the latest dialog. A second test destroys the screen before its
 * presenter's request answers, and a third checks phone masking alone.
 */
package com.elrovan.app;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.activity.*;
import com.elrovan.app.mvp.presenter.PresonalPresenter;
import com.elrovan.app.net.RetrofitClient;
import com.elrovan.app.net.api.BaseService;
import com.elrovan.app.utils.CommonUtils;
import com.elrovan.app.weight.CustomizedDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import okhttp3.*;

/** The profile screen, and its phone masking. */
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsUserAndOpensItsRows() {
        MainActivity main = homeLoggedIn();
        main.findViewById(R.id.personal_img).performClick();
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class, nextStarted()).setup();
        PersonalActivity p = c.get();
        TextView vip = p.findViewById(R.id.user_vip), account = p.findViewById(R.id.tv_account);
        // User info loads asynchronously; the non-member label is the sign that it has arrived,
        // and only then is the nickname compared.
        waitFor("user info", () -> "未开通会员".equals(vip.getText().toString()));
        assertEquals(CommonUtils.getLoginBean().getNickName(), ((TextView) p.findViewById(R.id.user_name)).getText().toString());

        // Gives an eleven-digit number that fits the server's rule of 1 plus ten digits. The added
        // part runs from 10000000 to 99999998, so a random 0.5 gives 13954999999.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        BaseService api = RetrofitClient.getInstance().getService(BaseService.class);
        api.sendCode(Map.of("phone", phone)).blockingFirst();
        // The update is accepted only with the code the server recorded for this phone.
        String body = "{\"userPhone\":\"" + phone + "\",\"smsCode\":\"" + server.smsCode(phone) + "\"}";
        api.updateInfo(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst();
        // Pausing and resuming makes the screen read the user again; the wait below expects the
        // new phone there.
        c.pause().resume();
        // Keeps the first three and the last four digits, so 13954999999 becomes 139****9999.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitFor("masked phone", () -> masked.equals(account.getText().toString()));
        p.findViewById(R.id.ll_bind_phone).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(CustomizedDialog.class, d.getClass());
        assertEquals("更换已绑定的手机？", ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(masked, ((TextView) d.findViewById(R.id.tv_dialog_message)).getText().toString());
        d.findViewById(R.id.tv_dialog_right).performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView strip = p.findViewById(R.id.recycler_personal);
        waitFor("effects strip", () -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        assertEquals(SelectPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tapping the first effect stores its id and title in SharedPreferences before the photo
        // picker opens; the values come from the catalogue.
        assertEquals("4003", SPUtils.getInstance().getString("imgEffectId"));
        assertEquals("智能美颜", SPUtils.getInstance().getString("title"));
        // Pairs each row id with the activity its tap must start, checked in this order.
        Object[][] rows = {{R.id.ll_history, HistoryActivity.class}, {R.id.ll_about, AboutActivity.class},
                {R.id.ll_introDuction, IntroDucTionActivity.class}, {R.id.img_no_vip, VipActivity.class},
                {R.id.ll_CustomerService, CustomerServiceActivity.class}};
        for (Object[] row : rows) {
            p.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void noEffectGroupsOrALateAnswerLeaveTheProfileStanding() {
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class).setup();
        c.get().onMoreSuccess(new ArrayList<>());
        PresonalPresenter presenter = c.get().presenter;
        c.destroy();
        List<Throwable> crashes = new ArrayList<>(); // what would end the app
        // Collects errors RxJava could not deliver, which would otherwise be thrown on the thread
        // and stop the app.
        RxJavaPlugins.setErrorHandler(crashes::add);
        presenter.updateInfo(); // its answer comes once the screen is gone
        settle();
        // Reset comes before the assertion, so a failure doesn't leave the handler in place for
        // later tests.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void phoneMasking() {
        // Not set up: onFormattedPhoneNumber works without the lifecycle or views.
        PersonalActivity p = Robolectric.buildActivity(PersonalActivity.class).get();
        assertEquals("138****5678", p.onFormattedPhoneNumber("13812345678"));
        assertEquals("", p.onFormattedPhoneNumber(null));
        assertEquals("", p.onFormattedPhoneNumber(""));
        // Too short to mask, so it comes back unchanged.
        assertEquals("1381234", p.onFormattedPhoneNumber("1381234"));
    }
}
