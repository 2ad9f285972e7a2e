/*
 * Shows the splash screen, makes sure the user has accepted the agreement, fetches three config
 * texts, and then moves on to MainActivity. initViews calls onIsRead first and then requests the
 * configs without waiting for them. onIsRead either shows the agreement dialog or posts the move
 * directly on the shared Handler after 2000 ms. onStateSuccess stores the returned texts in MMKV
 * whenever they arrive. OnRequestPermissions posts the same delayed move for each granted
 * permission.
 */
package com.elrovan.app.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.MainActivity;
import com.elrovan.app.R;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.presenter.CommPresenter;
import com.elrovan.app.mvp.view.ICommView;
import com.elrovan.app.utils.Constant;
import com.elrovan.app.utils.MmKvUtils;
import com.elrovan.app.weight.CustomizedDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity<CommPresenter> implements ICommView {
    /** Posts the delayed move to home; what is still pending is dropped when the screen goes. */
    private final Handler handler = new Handler();

    /**
     * The three permissions that OnRequestPermissions asks for, one result each.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The config request below is not awaited. The 2000 ms timer runs on its own, so
        // MainActivity may open before the texts arrive.
        onIsRead();
        Map<String, Object> params = new HashMap<>();
        // A single "key" value carries all three names separated by commas; onStateSuccess reads
        // them back under the same names.
        params.put("key", "yhxy,yszc,hyxy");
        presenter.getConFigByTypeList(params);
    }

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter();
    }

    @Override
    public void onUpdate(UpdateBean updateBean) {

    }

    @Override
    public void onOutLogSuccess(Object data) {

    }

    /**
     * Failures are ignored here, because the move to MainActivity depends on onIsRead's timer and
     * not on this request.
     */
    @Override
    public void onCommonError(String error) {

    }

    @Override
    public void onCommonFailed(String code, String msg) {

    }

    public void OnRequestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits a separate result for each permission. A granted one posts the delayed
        // move. A denied one whose rationale flag is false, meaning it was denied for good, shows
        // the settings dialog. A denied one with the flag true is left without any step.
        rxPermissions.requestEach(permissionsGroup)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtils.startActivity(MainActivity.class);
                                    finish();
                                }
                            }, 2000);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            CustomizedDialog dialog = new CustomizedDialog(SplashActivity.this);
                            dialog.setSingleBtn(false);
                            dialog.setColor(false);
                            dialog.setType(0);
                            dialog.setTitleMsg("权限请求");
                            dialog.setWarningMsg("权限已被拒绝，未开启权限将无法使用功能，是否前往系统设置开启权限");
                            dialog.setRightBtnMsg("去开启");
                            dialog.setLeftBtnMsg("不同意就退出")
                                    .setOnDialogClickListener(new CustomizedDialog.OnDialogClickListener() {
                                        @Override
                                        public void onRightClick() {
                                            dialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                            startActivityForResult(intent, 207);
                                        }

                                        @Override
                                        public void onLeftClick() {
                                            // Declining here closes the whole app, not just the
                                            // dialog.
                                            AppUtils.exitApp();
                                        }
                                    }).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on this Handler. Leaving the splash at 1500 ms
        // therefore cancels the move that was due at 2000 ms.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result; coming back from the settings page with request code 207 starts no
        // further step here.
        Logger.d("xxxxx---" + requestCode + "--" + resultCode + "==" + data);
    }

    public void onIsRead() {
        // SPUtils returns false for a missing boolean key, so the first launch shows the agreement
        // dialog.
        boolean UserSure = SPUtils.getInstance().getBoolean(Constant.IS_USER_SURE);
        if (!UserSure) {
            CustomizedDialog dialog = new CustomizedDialog(this);
            dialog.setTitleMsg("用户协议和隐私政策");
            dialog.setWarningMsg(getString(R.string.user_content))
                    .setOnDialogClickListener(new CustomizedDialog.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            // The flag is saved before the move is scheduled, so later launches
                            // skip the dialog.
                            SPUtils.getInstance().put(Constant.IS_USER_SURE, true);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtils.startActivity(MainActivity.class);
                                    finish();
                                }
                            }, 2000);
                        }

                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                            AppUtils.exitApp();
                        }
                    }).show();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void onStateSuccess(Object data) {
        try {
            // The response object is turned back into JSON with Gson and read with org.json.
            // optString gives an empty string for an absent key, so a missing text is stored empty
            // rather than failing.
            JSONObject jsonObject = new JSONObject(GsonUtils.toJson(data));
            String yhxy = jsonObject.optString("yhxy");
            String yszc = jsonObject.optString("yszc");
            String hyxy = jsonObject.optString("hyxy");
            MmKvUtils.put("yhxy", yhxy);
            MmKvUtils.put("yszc", yszc);
            MmKvUtils.put("hyxy", hyxy);
            Logger.d("splash-----" + yhxy + "\n" + yszc + "\n" + hyxy);
        } catch (JSONException e) {
            // A response that is not a JSON object is only printed, and none of the three values
            // are stored.
            e.printStackTrace();
        }
    }
}
