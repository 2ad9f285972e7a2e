/*
 * Shows one image effect and sends the user into the generation flow that matches its api key.
 * initViews reads the effect id and title from SPUtils and asks the presenter for the effect's
 * detail. onDetailSuccess stores that detail, picks the layout by api key and loads the before and
 * after images into the curtain view. The main button then goes through onJumpTpe: a text-prompt
 * request, a two-photo dialog, or a permission check and the photo picker. Each generation request
 * shows the shared progress dialog, and onEditSuccess, onCommonError and onCommonFailed dismiss
 * it.
 */
package com.elrovan.app.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.FixAdapter;
import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.TxImgEffectReqVo;
import com.elrovan.app.bean.fixImage.ImgEffectDescVosBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.presenter.HistoryPresenter;
import com.elrovan.app.mvp.view.IHistoryView;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.GlideUtils;
import com.elrovan.app.utils.MmKvUtils;
import com.elrovan.app.utils.ThreadPoolManager;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.CurtainView;
import com.elrovan.app.weight.CustomProgressDialog;
import com.elrovan.app.weight.CustomTextDialog;
import com.elrovan.app.weight.CustomUpdateDialog;
import com.elrovan.app.weight.CustomizedDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SelectPhotoActivity extends BaseActivity<HistoryPresenter> implements IHistoryView, View.OnClickListener, CustomUpdateDialog.OnDialogClickListener {

    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.ll_select_photo)
    LinearLayout ll_select_photo;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.iv_fix_img)
    ImageView iv_fix_img;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.curtainView)
    CurtainView curtainView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_sj)
    ImageView iv_sj;
    @BindView(R.id.iv_fz)
    ImageView iv_fz;
    @BindView(R.id.iv_zt)
    ImageView iv_zt;
    @BindView(R.id.iv_qk)
    ImageView iv_qk;


    /**
     * Null until onDetailSuccess fills it; onGetData hands it to a new FixAdapter.
     */
    List<ImgEffectDescVosBean> descVosBeanList;
    FixAdapter fixAdapter;
    /**
     * Starts as "1000-1" until onDetailSuccess replaces it with the effect's api key. Because
     * onJumpTpe switches on it, a tap before the detail arrives matches neither named case and
     * takes the default branch, the permission check.
     */
    String KeyApi = "1000-1";
    /**
     * Created only on the "4000-2" path and kept afterwards, so onResume can push newly picked
     * paths into it.
     */
    CustomUpdateDialog customDialog;
    /**
     * Read once in initViews and sent with the detail request and with every generation request.
     */
    String imgEffectId;
    /**
     * Set by onTextSuccess, even to null; the random-sample button reads only its first group.
     */
    List<ImgEffectSkuVosBean> imgEffectSkuVosBeanList;

    @Override
    protected int initContentView() {
        return R.layout.activity_fix_photo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        imgEffectId = SPUtils.getInstance().getString("imgEffectId");
        // Cleared before the detail request so that a flow value left over from an earlier effect
        // page does not carry into this one.
        CommSingleton.getInstance().setTypeP(0);
        String title = SPUtils.getInstance().getString("title");
        toolbar_name.setText(title);
        ll_left_back.setOnClickListener(this);
        ll_select_photo.setOnClickListener(this);
        ll_data.setOnClickListener(this);
        iv_sj.setOnClickListener(this);
        iv_qk.setOnClickListener(this);
        iv_zt.setOnClickListener(this);
        iv_fz.setOnClickListener(this);

        // The map carries only the effect id. The answer arrives in onDetailSuccess, which builds
        // the list and chooses between the text layout and the list layout.
        Map<String, Object> map = new HashMap<>();
        map.put("imgEffectId", imgEffectId);
        presenter.getImgEffectSkuById(map);

    }

    /**
     * Builds a fresh adapter each time it is called instead of updating the old one, so
     * descVosBeanList must already hold the new detail's list.
     */
    public void onGetData() {
        fixAdapter = new FixAdapter(descVosBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(fixAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_select_photo:
                onJumpTpe();
                break;
            case R.id.ll_data:
                // Asks for sample texts; onTextSuccess receives them and opens the prompt dialog.
                presenter.getSkuByTextScript();
                break;
            case R.id.iv_sj:
                // The prompt samples are only present after the sample-text request succeeds;
                // before that, or with no sample in the first group, the random button does nothing.
                if (imgEffectSkuVosBeanList == null || imgEffectSkuVosBeanList.isEmpty()
                        || imgEffectSkuVosBeanList.get(0).getImgEffectSkuVos().isEmpty()) return;
                // pick a random sample prompt
                Random r = new Random();
                // Only the first group's samples are used.
                int randomIndex = r.nextInt(imgEffectSkuVosBeanList.get(0).getImgEffectSkuVos().size());
                // With 5 samples, nextInt(5) yields 0 to 4, so any sample can be picked; its
                // skuName replaces whatever the field held.
                String skuName = imgEffectSkuVosBeanList.get(0).getImgEffectSkuVos().get(randomIndex).getSkuName();
                et_text.setText(skuName);
                break;
            case R.id.iv_zt:
                // Pastes only the first item of the primary clip, and only when that item carries
                // text; otherwise the field keeps its current content.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.hasPrimaryClip()) {
                    ClipData clip = clipboard.getPrimaryClip();
                    CharSequence clipText = clip.getItemAt(0).getText();
                    if (clipText != null) {
                        String text = clipText.toString();
                        et_text.setText(text);
                    }
                }
                break;
            case R.id.iv_qk:
                et_text.setText("");
                break;
            case R.id.iv_fz:
                // Copies the whole field as a plain-text clip labelled "label". The toast appears
                // even when the field is empty.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("label", et_text.getText().toString()));
                ToastUtils.showToast(this, "复制成功");
                break;
        }
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public void onHistorySuccess(HistoryBean data) {

    }

    /**
     * setIntent makes later getIntent calls return this newest intent rather than the one that
     * first started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onDetailSuccess(DeatilBean bean) {
        Logger.d("fixphoto--" + GsonUtils.toJson(bean));
        // Must be set before onGetData at the end of this method, which builds the adapter from
        // it.
        descVosBeanList = bean.getImgEffectDescVos();
        // The detail is kept in two places: in memory in CommSingleton, and as JSON in MMKV under
        // "DeatilBean".
        CommSingleton.getInstance().setDeatilBean(bean);
        MmKvUtils.put("DeatilBean", new Gson().toJson(bean));
        KeyApi = bean.getApiKey();
        // "2000-1" shows the text input and hides the description list, and the button label
        // changes with it. Every other key shows the list instead.
        if (KeyApi.equals("2000-1")) {
            ll_text.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            tv_sure.setText("立即生成");
        } else {
            tv_sure.setText("选择照片");
            ll_text.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
        // The api key is also saved in SPUtils under "operateType".
        SPUtils.getInstance().put("operateType", bean.getApiKey());
        GlideUtils.loadImage(this, bean.getEffectImgNew(), iv_fix_img);
        onGetData();
        // Both bitmaps are loaded with blocking calls on a pool thread. setImages is then posted
        // to the UI thread because views may only be touched there; the old image is passed first
        // and the new one second.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap newBitmap = GlideUtils.loadBitmapFromUrl(bean.getEffectImgNew());
                Bitmap oldBitmap = GlideUtils.loadBitmapFromUrl(bean.getEffectImgOld());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        curtainView.setImages(oldBitmap, newBitmap);
                    }
                });
            }
        });
    }


    /**
     * Stores the list before the null check, so a null result also turns the random-sample button
     * into a no-op. The dialog's onOK builds the same effect-id-and-prompt request as the "2000-1"
     * branch of onJumpTpe, but uses the prompt chosen in the dialog.
     */
    @Override
    public void onTextSuccess(List<ImgEffectSkuVosBean> data) {
        imgEffectSkuVosBeanList = data;
        if (imgEffectSkuVosBeanList == null) return;
        new CustomTextDialog(this, new CustomTextDialog.OnDialogClickListener() {
            @Override
            public void onOK(String name) {
                CustomProgressDialog.getInstance(SelectPhotoActivity.this).show();
                Map<String, Object> map = new HashMap<>();
                map.put("imgEffectId", imgEffectId);
                TxImgEffectReqVo txImgEffectReqVo = new TxImgEffectReqVo();
                txImgEffectReqVo.setPrompt(name);
                map.put("txImgEffectReqVo", txImgEffectReqVo);
                Logger.d("xxxxxx----" + GsonUtils.toJson(map));
                presenter.imgEffect(map);
            }
        }, imgEffectSkuVosBeanList).show();
    }

    @Override
    public void onDelHistorySuccess(Object code) {

    }

    @Override
    public void onIntroDucTionSuccess(List<IntroDucTionBean> introDucTionBeanList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomProgressDialog.Clear(this);
    }


    /**
     * Dismissing here keeps a failed generation from leaving the progress dialog on screen.
     */
    @Override
    public void onCommonError(String error) {
        CustomProgressDialog.getInstance(this).dismiss();
        ToastUtils.showToast(this, error);
    }

    @Override
    public void onCommonFailed(String code, String msg) {
        CustomProgressDialog.getInstance(this).dismiss();
        // The code and message are joined, e.g. code "500" and msg "busy" produce "500---busy".
        ToastUtils.showToast(this, code + "---" + msg);
    }

    /**
     * The result replaces the before and after comparison. The curtain is hidden, and iv_fix_img
     * shows the image that GlideUtils.stringToBitmap decodes from bean.getImg().
     */
    @Override
    public void onEditSuccess(MakeBean bean) {
        iv_fix_img.setVisibility(View.VISIBLE);
        curtainView.setVisibility(View.GONE);
        CustomProgressDialog.getInstance(this).dismiss();
        GlideUtils.loadImage(this, GlideUtils.stringToBitmap(bean.getImg()), iv_fix_img);
    }

    /**
     * With KeyApi "2000-1" this sends the typed prompt at once; with "4000-2" it opens the
     * two-photo dialog; with any other value, e.g. the default "1000-1", it goes to onPermissiOns.
     */
    public void onJumpTpe() {
        switch (KeyApi) {
            case "2000-1":
                // text prompt effect: generate straight from the entered text
                CustomProgressDialog.getInstance(this).show();
                Map<String, Object> map = new HashMap<>();
                map.put("imgEffectId", imgEffectId);
                TxImgEffectReqVo txImgEffectReqVo = new TxImgEffectReqVo();
                // The raw field text becomes the prompt, and it is sent even when the field is
                // empty.
                txImgEffectReqVo.setPrompt(et_text.getText().toString());
                map.put("txImgEffectReqVo", txImgEffectReqVo);
                presenter.imgEffect(map);
                break;
            case "4000-2":
                // A new dialog is made on each tap and replaces the stored reference. This
                // activity handles its onOne, onTwo and onOK callbacks.
                customDialog = new CustomUpdateDialog(this, this);
                customDialog.show();
                break;
            default:
                onPermissiOns();
                break;
        }
    }

    @Override
    public void onOne() {
        ToastUtils.showToast(this, "onOne");
        // The picker gets the extra img1 = "1"; onTwo does the same with "2".
        Intent intent = new Intent(this, AllPhotoActivity.class);
        intent.putExtra("img1", "1");
        ActivityUtils.startActivity(intent);
        // The two picker callbacks set typeP to 1 and 2; onOK and each new effect page set it to 0.
        // The next screens read this shared value to tell the flows apart.
        CommSingleton.getInstance().setTypeP(1);
    }

    @Override
    public void onTwo() {
        ToastUtils.showToast(this, "onTwo");
        Intent intent = new Intent(this, AllPhotoActivity.class);
        intent.putExtra("img1", "2");
        ActivityUtils.startActivity(intent);
        CommSingleton.getInstance().setTypeP(2);
    }

    @Override
    public void onOK() {
        // Opens EditActivity with the boolean extra "4000-2" set to true.
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("4000-2", true);
        ActivityUtils.startActivity(intent);
        CommSingleton.getInstance().setTypeP(0);
    }

    /**
     * Each resume refreshes both image slots of the two-photo dialog from CommSingleton's path1
     * and path2. Before the first "4000-2" tap the dialog is null, and this step is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("path1---" + CommSingleton.getInstance().getPath1());
        Logger.d("path2---" + CommSingleton.getInstance().getPath2());
        if (customDialog != null) {
            customDialog.SetImage1(CommSingleton.getInstance().getPath1());
            customDialog.SetImage2(CommSingleton.getInstance().getPath2());
        }
    }

    public void onPermissiOns() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits one Boolean, which is true only when both storage permissions are granted.
        // A true value opens the picker without extras; a false value shows the dialog that offers
        // the settings page.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.d("RxPermissions---onSubscribe");
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    ActivityUtils.startActivity(AllPhotoActivity.class);
                } else {
                    CustomizedDialog dialog = new CustomizedDialog(SelectPhotoActivity.this);
                    dialog.setSingleBtn(false);
                    dialog.setType(0);
                    dialog.setColor(false);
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
                                    // Opens this app's page in system settings so the user can
                                    // grant storage access by hand.
                                    startActivityForResult(intent, 207);
                                }

                                @Override
                                public void onLeftClick() {
                                    // The left button only closes the dialog and leaves the user
                                    // on this screen.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("RxPermissions---onError");
            }

            @Override
            public void onComplete() {
                Logger.d("RxPermissions---onComplete");
            }
        });
    }
}
