/*
 * Shows one photo for editing with a two-level effect picker, and sends the chosen effect to the
 * server through EditPresenter. initViews reads the DeatilBean from CommSingleton and the bitmap
 * from BitmapSingleton, switches panels by api key and asks the presenter for text options.
 * initData then builds the first-level list and the second-level list of its first entry. Item
 * clicks, the seek bar and the text dialog store the user's choices in fields, and the make button
 * packs the bitmap and those fields into a request map whose body depends on the api key.
 * Presenter callbacks close the progress dialog and, on success, replace the shown bitmap with the
 * returned one.
 */
package com.elrovan.app.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.editType.MoreFixAdapter;
import com.elrovan.app.adapter.editType.MoreFixAdapter1;
import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.TxImgEffectReqVo;
import com.elrovan.app.bean.fixImage.BdImgEffectReqVo;
import com.elrovan.app.bean.fixImage.FaceEffectReqVo;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.bean.fixImage.PkEffectReqVo;
import com.elrovan.app.mvp.presenter.EditPresenter;
import com.elrovan.app.mvp.view.IEditView;
import com.elrovan.app.utils.BitmapSingleton;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.GlideUtils;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.CustomProgressDialog;
import com.elrovan.app.weight.CustomTextDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the IEditView the presenter calls back, and listens to its own clicks and seek bar
 * changes.
 */
public class MoreFixedActivity extends BaseActivity<EditPresenter> implements IEditView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * Bound to R.id.tv_tag2; onProgressChanged reads this label's text to decide which face value
     * the seek bar writes.
     */
    @BindView(R.id.tv_tag2)
    TextView tv_tags;
    @BindView(R.id.sb_bar)
    SeekBar sb_bar;
    @BindView(R.id.iv_fixed_img)
    ImageView iv_fixed_img;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.recycler_more_fix)
    RecyclerView recycler_more_fix;

    @BindView(R.id.recycler_more_fix1)
    RecyclerView recycler_more_fix1;

    @BindView(R.id.recycler_more_fix2)
    RecyclerView recycler_more_fix2;
    @BindView(R.id.ll_make_comm)
    LinearLayout ll_make_comm;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.ll_zz)
    LinearLayout ll_zz;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_repair)
    LinearLayout ll_repair;

    @BindView(R.id.ll_guideline)
    LinearLayout ll_guideline;
    @BindView(R.id.ll_seekbar)
    LinearLayout ll_seekbar;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @BindView(R.id.nw_laout)
    NestedScrollView nw_laout;
    MoreFixAdapter moreFixAdapter;
    MoreFixAdapter1 moreFixAdapter1;
    String photo_path;
    /**
     * First-level effect entries taken from the detail bean.
     */
    List<ImgEffectSkuVosBean> imgEffectSkuVosBeanList;
    /**
     * Second-level entries of the chosen first-level entry; a first-level click replaces this
     * list.
     */
    List<ImgEffectSkuVosBean> imgEffectSkuVosBeanList1;
    List<ImgEffectSkuVosBean> imgEffectSkuVosBeanList2;

    /**
     * Options delivered by onTextSuccess and passed to the text dialog; null until that callback
     * runs.
     */
    List<ImgEffectSkuVosBean> imgEffectSkuVosBeanList3;
    /**
     * Selected first-level entry; its skuName decides which label and which parameter a
     * second-level click updates.
     */
    ImgEffectSkuVosBean imgEffectSkuVosBean = null;

    /**
     * Selected second-level entry; its id goes into the 1000 and 4000 requests.
     */
    ImgEffectSkuVosBean imgEffectSkuVosBean1 = null;
    ImgEffectSkuVosBean imgEffectSkuVosBean2 = null;
    /**
     * Image being edited; rotation and a successful edit replace it, while save and make read it.
     */
    Bitmap bitmap;
    int rotate = 0;

    /**
     * Ids kept as strings by SetonPram and sent unchanged in the 3000 request; each stays null
     * until its type is clicked.
     */
    String bgColorId=null;
    String dressId=null;
    String sizeId=null;

    /**
     * Face values written by SetonPro from the seek bar; each is 0 until the bar moves for its
     * type.
     */
    int whitening,smoothing,thinFace,shrinkFace,enlargeEye;
    /**
     * Prompt text confirmed in the text dialog and sent in the 2000 request; null if the dialog
     * was never confirmed.
     */
    String msg;
    DeatilBean detailBean;

    @Override
    protected EditPresenter createPresenter() {
        return new EditPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_fixed;
    }

    @Override
    protected void initViews() {
        // Needs the bean and its api key set before this screen opens, since equals is called on
        // the key.
        detailBean = CommSingleton.getInstance().getDeatilBean();
        // The api key values compare exactly here: "4000-3" shows the seek bar, "2000-2" shows the
        // text entry row and hides the scroll view, and any other key hides the seek bar.
        if (detailBean.getApiKey().equals("4000-3")) {
            ll_seekbar.setVisibility(View.VISIBLE);
        } else if (detailBean.getApiKey().equals("2000-2")){
            ll_data.setVisibility(View.VISIBLE);
            nw_laout.setVisibility(View.GONE);
        } else{
            ll_seekbar.setVisibility(View.GONE);
        }

        // Runs after detailBean is assigned because it reads the bean's lists.
        DataType();
        photo_path = getIntent().getStringExtra("photo_path");
        bitmap = BitmapSingleton.getInstance().getBitmap();
        GlideUtils.loadImage(this, bitmap, iv_fixed_img);
        toolbar_name.setText("编辑照片");

        tv_manager.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        ll_right.setVisibility(View.VISIBLE);
        ll_left_back.setOnClickListener(this);
        ll_make_comm.setOnClickListener(this);
        ll_bottom.setOnClickListener(this);
        ll_zz.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        ll_repair.setOnClickListener(this);
        ll_guideline.setOnClickListener(this);
        ll_right.setOnClickListener(this);
        ll_data.setOnClickListener(this);
        sb_bar.setOnSeekBarChangeListener(this);
        // The options arrive later in onTextSuccess.
        presenter.getSkuByTextScript();

    }
    /**
     * Preselects the second level of entry 0; with an empty first level, list1 stays null and
     * AdapterDataType1 returns without building anything.
     */
    public void DataType() {
        //更多修图默认选择第一个
        imgEffectSkuVosBeanList = detailBean.getImgEffectSkuVos();
        //二级默认是第一个的二级数据
        if (imgEffectSkuVosBeanList.size() > 0) {
            imgEffectSkuVosBeanList1 = imgEffectSkuVosBeanList.get(0).getImgEffectSkuVos();
        }
    }


    /**
     * Builds the horizontal first-level list; a click swaps in that entry's children and rebuilds
     * the second-level list. With an empty list, imgEffectSkuVosBean stays null.
     */
    public void AdapterDataType0() {
        if (imgEffectSkuVosBeanList == null) {
            return;
        }
        moreFixAdapter = new MoreFixAdapter(imgEffectSkuVosBeanList);
        recycler_more_fix.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycler_more_fix.setAdapter(moreFixAdapter);
        moreFixAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                imgEffectSkuVosBeanList1 = imgEffectSkuVosBeanList.get(position).getImgEffectSkuVos();
                imgEffectSkuVosBean = moreFixAdapter.getData().get(position);
                // Clears the old highlight so exactly the clicked entry shows selected.
                setAllItemUnchecked(imgEffectSkuVosBeanList, position);
                Logger.d("AdapterDataType0--"+imgEffectSkuVosBean.getId() + "--" + imgEffectSkuVosBean.getSkuName());
                // Builds a fresh second-level adapter over the new list1, which resets its
                // selection to that list's first item.
                AdapterDataType1();
                moreFixAdapter.notifyDataSetChanged();
            }
        });
        // Marks entry 0 as the starting choice so a make request has a first-level entry even
        // without a click.
        if (moreFixAdapter.getData().size() > 0) {
            imgEffectSkuVosBean = moreFixAdapter.getData().get(0);
            imgEffectSkuVosBean.setSelect(true);
            moreFixAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the second-level list for list1. Each call replaces the adapter, so earlier click
     * listeners go away with the old one.
     */
    public void AdapterDataType1() {
        if (imgEffectSkuVosBeanList1 == null) {
            return;
        }

        moreFixAdapter1 = new MoreFixAdapter1(imgEffectSkuVosBeanList1);
        recycler_more_fix1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycler_more_fix1.setAdapter(moreFixAdapter1);
        moreFixAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                imgEffectSkuVosBean1 = (ImgEffectSkuVosBean) adapter.getData().get(position);
                setAllItemUnchecked(imgEffectSkuVosBeanList1, position);
                // Under the first-level name "效果" the name goes to tv_tags, which the seek bar
                // reads to pick a face field; otherwise it goes to tv_tag.
                if (imgEffectSkuVosBean.getSkuName().equals("效果")){
                    tv_tags.setText(imgEffectSkuVosBean1.getSkuName());
                }else{
                    tv_tag.setText(imgEffectSkuVosBean1.getSkuName());
                }
                // Records the clicked id as a colour, dress or size id when the first-level name
                // matches one of those types.
                SetonPram(imgEffectSkuVosBean.getSkuName());

                // The range strings are parsed as ints, so "100" and "0" give a 0 to 100 bar; the
                // min is read only when the max is present, and non-numeric text throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(imgEffectSkuVosBean1.getMaxVal())){
                    Logger.d("美颜调试--"+imgEffectSkuVosBean1.getMaxVal()+"--"+imgEffectSkuVosBean1.getMinVal());
                    sb_bar.setMax(Integer.parseInt(imgEffectSkuVosBean1.getMaxVal()));
                    sb_bar.setMin(Integer.parseInt(imgEffectSkuVosBean1.getMinVal()));
                }

                Logger.d("AdapterDataType1--"+imgEffectSkuVosBean1.getId() + "--" + imgEffectSkuVosBean1.getSkuName());
                moreFixAdapter1.notifyDataSetChanged();
            }
        });
        // Preselects the first item without calling SetonPram, so bgColorId, dressId and sizeId
        // stay null until the user clicks.
        if (moreFixAdapter1.getData().size() > 0) {
            imgEffectSkuVosBean1 = moreFixAdapter1.getData().get(0);
            imgEffectSkuVosBean1.setSelect(true);
            moreFixAdapter1.notifyDataSetChanged();
        }
    }




    @Override
    protected void initData() {
        // Level 0 first, then level 1 over the list DataType already picked.
        AdapterDataType0();
        AdapterDataType1();

    }

    /**
     * Compares by reference, so only the object at position is marked and every other item
     * cleared; a list of three with position 1 ends as false, true, false.
     */
    private void setAllItemUnchecked(List<ImgEffectSkuVosBean> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == list.get(position)) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        moreFixAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_data:
                // Hands the text options to the dialog; the confirmed text is kept for the 2000
                // request.
                new CustomTextDialog(this, new CustomTextDialog.OnDialogClickListener() {
                    @Override
                    public void onOK(String msg) {
                        MoreFixedActivity.this.msg = msg;
                    }
                }, imgEffectSkuVosBeanList3).show();
                break;

            case R.id.ll_save:
                // The pattern yields names such as image_yyyyMMdd_HHmmss.jpg, so saves a second or
                // more apart never share a name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String fileName = "image_" + timeStamp + ".jpg";
                boolean res = GlideUtils.saveImageToGallery(this, bitmap, fileName);
                if (res) {
                    ToastUtils.showToast(this, "保存成功");
                } else {
                    ToastUtils.showToast(this, "保存失败");
                }
                break;

            // Goes back to the edit state while keeping the current bitmap, which after a success
            // is the edited one.
            case R.id.ll_repair:
                toolbar_name.setText("编辑照片");
                ll_bottom.setVisibility(View.GONE);
                ll_zz.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(this, bitmap, iv_fixed_img);

                break;

            case R.id.ll_left_back:
                finish();

                break;
            case R.id.ll_guideline:
                ActivityUtils.startActivity(IntroDucTionActivity.class);
                break;

            case R.id.ll_right:
                // Each tap turns the image a further 90 degrees; four taps bring it back to the
                // start.
                Bitmap rotatedBitmap = GlideUtils.rotateBitmap(bitmap, 90);
                bitmap = rotatedBitmap;
                GlideUtils.loadImage(this, rotatedBitmap, iv_fixed_img);

                break;
            case R.id.ll_make_comm:
                // The dialog stays up until one of the three presenter callbacks dismisses it.
                CustomProgressDialog.getInstance(this).show();
                String imgEffectId = SPUtils.getInstance().getString("imgEffectId");
                Map<String, Object> map = new HashMap<>();
                map.put("img", GlideUtils.bitmapToBase64(bitmap));
                map.put("imgEffectId", imgEffectId);
                // Branches are tried in order with contains, so "4000-3" reaches only the 4000
                // branch; a key matching none sends just img and imgEffectId.
                if (detailBean.getApiKey().contains("1000")) {
                    BdImgEffectReqVo bdImgEffectReqVo = new BdImgEffectReqVo();
                    if (imgEffectSkuVosBean1 != null) {
                        bdImgEffectReqVo.setImgEffectSkuId(imgEffectSkuVosBean1.getId());
                    }
                    map.put("bdImgEffectReqVo", bdImgEffectReqVo);
                //TX
                } else if (detailBean.getApiKey().contains("2000")) {
                    TxImgEffectReqVo txImgEffectReqVo = new TxImgEffectReqVo();
                    txImgEffectReqVo.setPrompt(msg);
                    Logger.d("fix----"+GsonUtils.toJson(map));
                    map.put("txImgEffectReqVo", txImgEffectReqVo);

                }else if (detailBean.getApiKey().contains("3000")) {
                    PkEffectReqVo pkEffectReqVo=new PkEffectReqVo();
                    pkEffectReqVo.setBgColor(bgColorId);
                    pkEffectReqVo.setDressId(dressId);
                    pkEffectReqVo.setSizeId(sizeId);
                    Logger.d("3000--"+GsonUtils.toJson(pkEffectReqVo));
                    map.put("pkEffectReqVo", pkEffectReqVo);
                }else if (detailBean.getApiKey().contains("4000")) {
                    FaceEffectReqVo faceEffectReqVo=new FaceEffectReqVo();
                    faceEffectReqVo.setWhitening(whitening);
                    faceEffectReqVo.setSmoothing(smoothing);
                    faceEffectReqVo.setThinface(thinFace);
                    faceEffectReqVo.setShrinkFace(shrinkFace);
                    faceEffectReqVo.setEnlargeEye(enlargeEye);
                    // With no second-level item selected, the filter id stays 0.
                    if (imgEffectSkuVosBean1 != null) {
                        faceEffectReqVo.setFilterTypeId(imgEffectSkuVosBean1.getId());
                    }
                    Logger.d("4000---"+detailBean.getApiKey()+"==" + GsonUtils.toJson(faceEffectReqVo));
                    map.put("faceEffectReqVo", faceEffectReqVo);
                }


                // The outcome comes back through onEditSuccess, onCommonFailed or onCommonError.
                presenter.imgEffect(map);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the progress dialog held for this activity.
        CustomProgressDialog.Clear(this);
    }

    @Override
    public void onCommonError(String msg) {
        // Dismisses first so the error toast is not hidden behind the spinner.
        CustomProgressDialog.getInstance(MoreFixedActivity.this).dismiss();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onCommonFailed(String code, String message) {
        CustomProgressDialog.getInstance(MoreFixedActivity.this).dismiss();
        ToastUtils.showToast(this, code + "--" + message);
    }

    @Override
    public void onEditSuccess(MakeBean bean) {
        CustomProgressDialog.getInstance(MoreFixedActivity.this).dismiss();
        // Decodes the returned image into bitmap too, so save, rotate and the next make work on
        // the edited result.
        GlideUtils.loadBase64IntoImageView(bean.getImg(),iv_fixed_img);
        bitmap = GlideUtils.stringToBitmap(bean.getImg());
        toolbar_name.setText("制作完成");
        ll_bottom.setVisibility(View.VISIBLE);
        ll_zz.setVisibility(View.GONE);
    }

    @Override
    public void onTextSuccess(List<ImgEffectSkuVosBean> imgEffectSkuVosBeans) {
        // Kept for the text dialog, which reads it when opened.
        imgEffectSkuVosBeanList3=imgEffectSkuVosBeans;
    }


    /**
     * @param type    大眼，小脸，瘦脸，磨皮，美白
     * @param progress 程度
     */
    public void SetonPro(String type, int progress) {
        // An unknown type changes nothing; progress is stored as the seek bar reports it.
        switch (type) {
            case "大眼":
                enlargeEye=progress;
                break;
            case "小脸":
                shrinkFace=progress;
                break;
            case "瘦脸":
                thinFace=progress;
                break;
            case "磨皮":
                smoothing=progress;
                break;
            case "美白":
                whitening=progress;
                break;
        }
    }

    /**
     * @param type    背景颜色，装扮，尺寸
     */
    public void SetonPram(String type) {
        Logger.d("type--"+type);
        // Needs imgEffectSkuVosBean1 set; its id is turned into a string, so id 12 becomes "12",
        // and other types change nothing.
        switch (type) {
            case "背景颜色":
                SetbgColorId(imgEffectSkuVosBean1.getId()+"");
                break;
            case "装扮":
                SetdressId(imgEffectSkuVosBean1.getId()+"");
                break;
            case "尺寸":
                SetsizeId(imgEffectSkuVosBean1.getId()+"");
                break;
        }
    }

    public void SetbgColorId(String imgPram) {
        this.bgColorId = imgPram;
    }
    public void SetdressId(String imgPram) {
        this.dressId = imgPram;
    }
    public void SetsizeId(String imgPram) {
        this.sizeId = imgPram;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.d("xxx---"+tv_tag.getText().toString()+progress);
        // fromUser is ignored, so every progress change is recorded under the type named in
        // tv_tags.
        SetonPro(tv_tags.getText().toString(),progress);
    }

    /**
     * Only the progress value matters, so touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
