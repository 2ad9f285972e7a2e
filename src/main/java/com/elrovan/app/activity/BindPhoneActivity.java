/*
 * Lets the user bind a new phone number by requesting an SMS code and then submitting the number
 * with that code through BindPresenter. Two text watchers copy the phone and code fields into
 * fields and arm the bind button only while both are non-empty. The send-code path checks the
 * number, disables the send and bind buttons, asks the presenter to send, and runs a 60-second
 * countdown that re-arms both buttons. Binding also needs the agreement tick, otherwise a consent
 * dialog is shown first. The presenter answers through the IBindView callbacks, and a successful
 * update closes the screen.
 */
package com.elrovan.app.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BindPresenter;
import com.elrovan.app.mvp.view.IBindView;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.CustomizedDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is the click listener for every clickable view, so onClick dispatches on view id.
 * ll_bind is enabled and disabled by attaching or removing this listener.
 */
public class BindPhoneActivity extends BaseActivity<BindPresenter> implements IBindView, View.OnClickListener {
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.phone_code)
    EditText phone_code;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tx_user_proxy)
    TextView tx_user_proxy;
    @BindView(R.id.ll_code_time)
    LinearLayout ll_code_time;
    @BindView(R.id.ll_bind)
    LinearLayout ll_bind;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.ll_colse)
    LinearLayout ll_colse;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.code_time)
    TextView code_time;
    /**
     * Holds the running send-code countdown so onDestroy can cancel it. A new timer is made on
     * each send, and a second send can only happen after onFinish, because ll_code_time has no
     * listener until then.
     */
    CountDownTimer countDownTimer= null;
    /**
     * Agreement tick state. It is toggled by iv_select and set by accepting the consent dialog,
     * and ll_bind only submits while it is true.
     */
    public boolean isSelect= false;
    /**
     * Latest raw text of the phone field, written by its watcher. It is null until the field is
     * first edited, and TextUtils.isEmpty treats that the same as empty text.
     */
    private String userPhone= null;
    /**
     * Latest raw text of the code field, written by its watcher. It is null until the field is
     * first edited.
     */
    private String UserCode= null;
    @Override
    protected int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    protected void initViews() {
       toolbar_name.setText("手机绑定");
       iv_select.setOnClickListener(this);
       tx_user_proxy.setOnClickListener(this);
       ll_code_time.setOnClickListener(this);
       ll_left_back.setOnClickListener(this);
       ll_colse.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        onEditText();
        // Makes the two agreement titles inside the bind_policy text tappable.
        setSpannableText(tx_user_proxy,getResources().getString(R.string.bind_policy));
    }
    /**
     * Both watchers apply one rule from opposite sides. Each stores its own field, then checks the
     * other stored value. For example, typing a phone number while the code is still empty leaves
     * ll_bind dimmed and without a listener.
     */
    public void onEditText(){
        user_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {//手机号
                userPhone = editable.toString();
                if (!TextUtils.isEmpty(editable.toString())&&!TextUtils.isEmpty(UserCode)){
                    ll_bind.setAlpha(50);
                    ll_bind.setOnClickListener(BindPhoneActivity.this);
                }else {
                    ll_bind.setAlpha(0.5f);
                    // Removing the listener is what actually blocks taps. The alpha change only
                    // dims the button.
                    ll_bind.setOnClickListener(null);
                }
            }
        });
        phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {//验证码
                UserCode= editable.toString();
                if (!TextUtils.isEmpty(editable.toString())&&!TextUtils.isEmpty(userPhone)){
                    ll_bind.setAlpha(50);
                    ll_bind.setOnClickListener(BindPhoneActivity.this);
                }else {
                    ll_bind.setAlpha(0.5f);
                    ll_bind.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_colse://清除手机号码
                // Setting empty text fires the phone watcher, which sets userPhone to "" and
                // disarms ll_bind.
                user_phone.setText("");
                break;
            case R.id.iv_select:
                // Flips the tick and swaps the icon to match the new state.
                isSelect= !isSelect;
                if (isSelect) {
                    iv_select.setImageResource(R.mipmap.vip_select);
                }else {
                    iv_select.setImageResource(R.mipmap.norm_sure);
                }
                break;
            case R.id.ll_code_time://发送短信
                // A number equal to the current bound phone is rejected before the format check,
                // so no code is requested for it.
                if (CommSingleton.getInstance().getPhone().equals(userPhone)){
                    ToastUtils.showToast(this,"该号码与当前绑定号码一致！！");
                    return;
                }
                // The format check runs on the untrimmed watcher value, while the request below
                // sends the trimmed field text.
                boolean phoneStatus = RegexUtils.isMobileExact(userPhone);
                if (!phoneStatus){
                    ToastUtils.showToast(this,"请检查手机号是否正确！");
                    return;
                }
                // Binding and resending are disabled until the countdown finishes, even if both
                // fields are filled in meanwhile.
                ll_bind.setOnClickListener(null);
                ll_code_time.setOnClickListener(null);
                // The send-code request carries the single key "phone".
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("phone", user_phone.getText().toString().trim());
                presenter.sendCode(mMap);
                // 60000 ms in 1000 ms ticks. onTick shows whole seconds left, so 59999 ms / 1000 =
                // 59 displays as "59秒", in grey.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        code_time.setText((millisUntilFinished / 1000)+"秒");
                        code_time.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                    @Override
                    public void onFinish() {//60秒后可点
                        ll_bind.setOnClickListener(BindPhoneActivity.this);
                        ll_code_time.setOnClickListener(BindPhoneActivity.this);
                        code_time.setText("重新获取");
                        code_time.setTextColor(getResources().getColor(R.color.color_E62121));
                    }
                }.start();
                break;
            case R.id.ll_bind://绑定
                // Without the tick, a tap only opens the consent dialog. Accepting ticks the box
                // but does not submit, so the user taps bind again.
                if (!isSelect){
                    CustomizedDialog dialog = new CustomizedDialog(this);
                    dialog.setSingleBtn(true);
                    dialog.setClose(true);
                    dialog.setTitleMsg("用户协议和隐私政策");
                    dialog.setRightBtnMsg("同意并绑定");
                    dialog.setWarningMsg(getResources().getString(R.string.user_content))
                            .setOnDialogClickListener(new CustomizedDialog.OnDialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    // isSelect is false on this path, so the toggle makes it true,
                                    // which matches the selected icon set next.
                                    isSelect= !isSelect;
                                    iv_select.setImageResource(R.mipmap.vip_select);
                                    dialog.dismiss();
                                }
                                @Override
                                public void onLeftClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                }else {
                    // mMap is declared in the send-code case and shares the switch scope. It is
                    // not definitely assigned on this path, so it must get a fresh map here. The
                    // raw watcher values go out as "userPhone" and "smsCode".
                    mMap = new HashMap<>();
                    mMap.put("userPhone", userPhone);//手机号
                    mMap.put("smsCode", UserCode);//验证码
                    presenter.updateInfo(mMap);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }
    /**
     * Adds two clickable spans that open CommActivity with commType "yhxy" or "yszc", which
     * selects the HTML page shown there. The spans use fixed offsets [7,13) and [14,20), so the
     * text must be at least 20 characters long with the titles at those positions. Editing
     * bind_policy means updating these offsets.
     */
    public void setSpannableText(TextView textView,String text){
        SpannableString spannable= new SpannableString(text);
        ClickableSpan userAgreementSpan= new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_673341));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BindPhoneActivity.this, CommActivity.class);
                intent.putExtra("commType","yhxy");
                ActivityUtils.startActivity(intent);
            }
        };
        ClickableSpan privacyPolicySpan= new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_673341));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BindPhoneActivity.this, CommActivity.class);
                intent.putExtra("commType","yszc");
                ActivityUtils.startActivity(intent);
            }
        };
        spannable.setSpan(userAgreementSpan,7,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicySpan,14,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps. Highlight colour
        // 0 is transparent, which hides the tap flash.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
        textView.setText(spannable);
    }
    @Override
    public void onCommonFailed(String errorType, String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }
    @Override
    public void onCommonError(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void onSendSuccess(Object result) {
        Logger.d("send--" + GsonUtils.toJson(result));
    }

    @Override
    public void onUpdateSuccess(Object result) {
        Logger.d("update--" + GsonUtils.toJson(result));
        finish();
    }
}
