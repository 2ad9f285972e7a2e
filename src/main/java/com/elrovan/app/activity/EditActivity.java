/*
 * Shows a local photo in a crop view, lets the user pick an aspect ratio from a horizontal list,
 * and then either sends the cropped image to the presenter for processing or hands it on to
 * MoreFixedActivity, depending on makeType. initViews loads the bitmap and calls onType to set
 * makeType from the stored operateType; initData then builds the ratio list. The presenter answers
 * through onEditSuccess, onCommonError or onCommonFailed, each of which closes the progress dialog
 * opened on the make click. After a result, ll_repair switches back to cropping, ll_right rotates
 * and ll_save writes the current bitmap to the gallery.
 */
package com.elrovan.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.isseiaoki.simplecropview.CropImageView;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.EditAdapter;
import com.elrovan.app.bean.EditBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.FaceEffectReqVo;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.presenter.EditPresenter;
import com.elrovan.app.mvp.view.IEditView;
import com.elrovan.app.utils.BitmapSingleton;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.GlideUtils;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.CustomProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//编辑照片
public class EditActivity extends BaseActivity<EditPresenter> implements IEditView, View.OnClickListener {

    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;//返回
    @BindView(R.id.ll_make)
    LinearLayout ll_make;//一键制作 or 下一步
    @BindView(R.id.ll_zz)
    LinearLayout ll_zz;//制作修复
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部功能
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;//标题
    @BindView(R.id.tv_make)
    TextView tv_make;//一键制作 or 下一步
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.tv_age)
    TextView tv_age;//年龄
    @BindView(R.id.tv_smart)
    TextView tv_smart;//笑容
    @BindView(R.id.tv_qx)
    TextView tv_qx;//情绪
    @BindView(R.id.tv_mb)
    TextView tv_mb;//面部
    @BindView(R.id.tv_fs)
    TextView tv_fs;//分数
    @BindView(R.id.edit_recycler)
    RecyclerView edit_recycler;//图片比例列表
    @BindView(R.id.iv_cilp_img)
    ImageView iv_cilp_img;//图片
    @BindView(R.id.fl_cilp_img)
    FrameLayout fl_cilp_img;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;//保存
    @BindView(R.id.ll_repair)
    LinearLayout ll_repair;//修复
    @BindView(R.id.ll_guideline)
    LinearLayout ll_guideline;//指引
    @BindView(R.id.ll_right)
    LinearLayout ll_right;//向右旋转90度
    @BindView(R.id.ll_face)
    LinearLayout ll_face;//人脸信息
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    /**
     * Built in onGetData and passed to EditAdapter; setAllItemUnchecked changes the selection
     * flags on these entries and then notifies the adapter.
     */
    public List<EditBean> editBeanList;
    EditAdapter editAdapter;
    String photo_path;
    /**
     * Current working image: the loaded photo, then the processed result from onEditSuccess,
     * replaced again by each right rotation and, for "4000-1", by the rendered frame on save.
     */
    Bitmap bitmap;
    boolean isPic;
    /**
     * Passed to rotateLocalImage at load and never changed here, so loading always uses 0; the
     * right-rotate button turns bitmap directly instead of updating this value.
     */
    int rotate = 0;
    String operateType;
    /**
     * Set only by onType and read only on the ll_make click.
     */
    int makeType = 0;//制作类型：0 一键制作   1：下一步制作

    @Override
    protected EditPresenter createPresenter() {
        return new EditPresenter();
    }

    @Override
    protected void initViews() {
        photo_path = getIntent().getStringExtra("photo_path");
        isPic = getIntent().getBooleanExtra("4000-2",false);
        operateType = SPUtils.getInstance().getString("operateType");
        // Loaded from photo_path first; when the "4000-2" extra is true this bitmap is replaced
        // below by the image at CommSingleton's path1.
        bitmap = GlideUtils.rotateLocalImage(photo_path, rotate);
        // FIT_IMAGE with an initial frame scale of 1 starts the crop frame over the whole image,
        // matching the first list item, which onGetData creates already selected.
        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
        cropImageView.setInitialFrameScale(1);
        if (isPic){
            bitmap = GlideUtils.rotateLocalImage(CommSingleton.getInstance().getPath1(), rotate);
        }
        cropImageView.setImageBitmap(bitmap);
        ll_left_back.setOnClickListener(this);
        ll_make.setOnClickListener(this);
        toolbar_name.setText("编辑照片");
        tv_manager.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        ll_bottom.setOnClickListener(this);
        ll_zz.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        ll_repair.setOnClickListener(this);
        ll_guideline.setOnClickListener(this);
        ll_right.setOnClickListener(this);
        // onType needs operateType, which is read above; if the stored key is empty or unlisted,
        // no case matches and makeType stays 0 while tv_make keeps its layout text.
        onType();
    }

    @Override
    protected void initData() {
        onGetData();
    }

    public void onType(){
        Logger.d("ApiKey---"+operateType);
        // Codes in the first group keep one-step processing in this screen; codes in the second
        // group make the button open the next screen instead.
        switch (operateType){
            case "4000-1":
            case "4000-4":
            case "1000-1":
            case "1000-3":
            case "1000-4":
            case "1000-5":
            case "1000-6":
            case "1000-7":
            case "1000-9":
            case "1000-10":
            case "1000-11":
            case "1000-12":
            case "1000-13":

                makeType = 0;
                tv_make.setText("一键制作");
                break;
            case "4000-3":
            case "1000-2":
            case "1000-8":
            case "2000-2":
            case "3000-5":
                makeType = 1;
                tv_make.setText("下一步");
                break;
        }
    }

    public void onGetData(){
        editBeanList = new ArrayList<>();
        // Only this first item is created selected, in step with the FIT_IMAGE mode set in
        // initViews.
        editBeanList.add(new EditBean("最大化",R.mipmap.max, true));
        editBeanList.add(new EditBean("头像图",R.mipmap.by11));
        editBeanList.add(new EditBean("手机壁纸",R.mipmap.phonex));
        editBeanList.add(new EditBean("9:16",R.mipmap.by916));
        editBeanList.add(new EditBean("3:4",R.mipmap.by34));
        editBeanList.add(new EditBean("4:3",R.mipmap.by43));
        editBeanList.add(new EditBean("电脑壁纸",R.mipmap.computer));
        editBeanList.add(new EditBean("16:9",R.mipmap.by169));
        editAdapter = new EditAdapter(editBeanList);
        edit_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        edit_recycler.setAdapter(editAdapter);
        editAdapter.setOnItemClickListener(new OnItemClickListener() {
            // The ratio is chosen by the item's display name, so renaming an item means changing
            // the matching case; two names share each of the 9:16 and 4:3 modes, and an unmatched
            // name leaves the crop mode unchanged while the highlight still moves.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 获取当前点击的item数据
                EditBean selectTabChildBean = (EditBean) adapter.getData().get(position);

                // 重置所有item的选中状态
                setAllItemUnchecked(position);
                // 根据点击的item设置裁剪比例
                switch (selectTabChildBean.getName()) {
                    case "最大化":
                        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

                        break;
                    case "手机壁纸":
                    case "9:16":
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                        break;
                    case "3:4":
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                        break;
                    case "4:3":
                    case "电脑壁纸":
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                        break;
                    case "头像图":
                        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                        break;
                    case "16:9":
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                        break;
                }
            }
        });
    }

    /**
     * Marks the clicked item selected and every other item unselected, comparing by reference so
     * only the entry at position is chosen; returns early if called before onGetData has created
     * the adapter.
     */
    private void setAllItemUnchecked(int position) {
        if (editAdapter == null) {
            return;
        }
        for (int i = 0; i < editBeanList.size(); i++) {
            if (editBeanList.get(i) == editBeanList.get(position)) {
                // 当前选中的item设为选中状态
                editBeanList.get(i).setSelect(true);
            } else {
                // 其他的item都不选中
                editBeanList.get(i).setSelect(false);
            }
        }
        // 通知数据变化
        editAdapter.notifyDataSetChanged();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_editctivity;
    }

    @Override
    public void onTextSuccess(List<ImgEffectSkuVosBean> bean) {

    }
    //处理后的图片信息
    @Override
    public void onEditSuccess(MakeBean bean) {

        // Closes the dialog shown on the ll_make click, then swaps the crop view for the result
        // frame and shows the bottom actions.
        CustomProgressDialog.getInstance(this).dismiss();
        // The processed image arrives as a string decoded to a bitmap; it is kept even in the
        // "4000-1" branch, where the original photo is displayed instead, so rotate and repair
        // work on this result.
        bitmap = GlideUtils.stringToBitmap(bean.getImg());
        fl_cilp_img.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        toolbar_name.setText("制作完成");
        ll_bottom.setVisibility(View.VISIBLE);
        ll_zz.setVisibility(View.GONE);
        Logger.d("EditSuccess--"+GsonUtils.toJson(bean));
        if (operateType.equals("4000-1")){
            ll_face.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(this,photo_path,iv_cilp_img);
            // Only the first detected face is read; a null or empty list goes to the toast branch
            // and hides the face panel.
            MakeBean.FacesBean facesBean = bean.getFaces() != null && !bean.getFaces().isEmpty()
                    ? bean.getFaces().get(0) : null;
            if (facesBean!= null){
                tv_age.setText("年龄:"+facesBean.getAge());
                if (facesBean.getGender().equals("Female")){
                    tv_sex.setText("性别:女");
                    // The score is cast to int, which truncates, so 87.9 shows as 87; which of the
                    // two scores is shown follows the reported gender.
                    tv_fs.setText((int) facesBean.getBeauty().getFemale_score()+"");
                }else{
                    tv_sex.setText("性别:男");
                    tv_fs.setText((int) facesBean.getBeauty().getMale_score()+"");
                }
                String smile = "无";
                // A smile counts only when its value is strictly above the threshold; a value
                // equal to the threshold reads as 无.
                if (facesBean.getSmile().getValue() > facesBean.getSmile().getThreshold()){
                    smile = "有";
                }
                tv_smart.setText("笑容:"+smile);
                tv_qx.setText("情绪:"+OnEmotion(facesBean.getEmotion()));
                tv_mb.setText("面部:"+OnSkinstatus(facesBean.getSkinstatus()));
            }else{
                ToastUtils.showToast(this,"未检测到人脸");
                ll_face.setVisibility(View.GONE);
            }
        }else {
            ll_face.setVisibility(View.GONE);
            GlideUtils.loadImage(this,bitmap,iv_cilp_img);
        }


    }

    /**
     * Returns the label of the highest of the seven emotion scores: a sorted array gives the
     * maximum, and a value-to-label map turns it back into a name. Keys are Double values, so
     * equal scores collide and the later put wins; with anger 0.4 and surprise 0.4 as the top pair
     * the result is 惊讶. Example: happiness 70, neutral 20 and the rest lower gives 高兴.
     */
    public String OnEmotion(MakeBean.FacesBean.EmotionBean emotion){
        double[] arr = {emotion.getAnger(), emotion.getDisgust(), emotion.getFear(),
                emotion.getHappiness(),emotion.getNeutral(),emotion.getSadness(),emotion.getSurprise()};
        // 对数组进行排序
        Arrays.sort(arr);
// 找到最大的值
        double largest = arr[arr.length-1];
        Map<Double,String> map = new HashMap<>();
        map.put(emotion.getAnger(),"愤怒");
        map.put(emotion.getDisgust(),"厌恶");
        map.put(emotion.getFear(),"恐惧");
        map.put(emotion.getHappiness(),"高兴");
        map.put(emotion.getNeutral(),"平静");
        map.put(emotion.getSadness(),"伤心");
        map.put(emotion.getSurprise(),"惊讶");

// 在映射中找到最大值对应的名称
        return map.get(largest);
    }

    /**
     * Same max-score lookup over four skin scores; on a tie the label put last wins, so health 50
     * and dark_circle 50 as the highest pair gives 黑眼圈.
     */
    public String OnSkinstatus(MakeBean.FacesBean.SkinstatusBean Skinstatus){
        double[] arr = {Skinstatus.getHealth(), Skinstatus.getStain(), Skinstatus.getAcne(),
                Skinstatus.getDark_circle()};
        // 对数组进行排序
        Arrays.sort(arr);
// 找到最大的值
        double largest = arr[arr.length-1];
        Map<Double,String> map = new HashMap<>();
        map.put(Skinstatus.getHealth(),"健康");
        map.put(Skinstatus.getStain(),"色斑");
        map.put(Skinstatus.getAcne(),"青春痘");
        map.put(Skinstatus.getDark_circle(),"黑眼圈");

// 在映射中找到最大值对应的名称
        return map.get(largest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog instance tied to this activity after the superclass teardown.
        CustomProgressDialog.Clear(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_right://向右旋转90度
                // Rotates the working bitmap by 90 degrees on each tap, so four taps return to the
                // starting orientation; only iv_cilp_img is refreshed, not the crop view.
                bitmap = GlideUtils.rotateBitmap(bitmap, 90);
                GlideUtils.loadImage(this,bitmap,iv_cilp_img);
                break;
            case R.id.ll_guideline:
                ActivityUtils.startActivity(IntroDucTionActivity.class);
                break;
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_make:
                if (makeType == 0){
                    //一键制作
                    CustomProgressDialog.getInstance(this).show();
                    // The effect id is read from shared preferences at click time, and the image
                    // sent is whatever the crop frame currently covers.
                    String imgEffectId = SPUtils.getInstance().getString("imgEffectId");
                    Map<String, Object> params = new HashMap<>();
                    params.put("img", GlideUtils.bitmapToBase64(cropImageView.getCroppedBitmap()));
                    params.put("imgEffectId", imgEffectId);
                    // For the "4000-2" path a second image, the one at CommSingleton's path2, is
                    // added as base64 inside a FaceEffectReqVo.
                    if (isPic){
                        FaceEffectReqVo faceEffectReqVo = new FaceEffectReqVo();
                        faceEffectReqVo.setTemplateBase64(GlideUtils.imageToBase64(CommSingleton.getInstance().getPath2()));
                        params.put("faceEffectReqVo",faceEffectReqVo);
                        Logger.d("处理参数1--"+ GsonUtils.toJson(faceEffectReqVo));
                    }
                    Logger.d("处理参数--"+ GsonUtils.toJson(params));
                    presenter.imgEffect(params);
                }else{
                    //下一步制作
                    BitmapSingleton.getInstance().setBitmap(cropImageView.getCroppedBitmap());
                    Intent intent = new Intent(this, MoreFixedActivity.class);
                    intent.putExtra("photo_path", photo_path);
                    ActivityUtils.startActivity(intent);
                }

                break;
            case R.id.ll_repair:
                toolbar_name.setText("编辑照片");
                ll_bottom.setVisibility(View.GONE);
                ll_zz.setVisibility(View.VISIBLE);
                fl_cilp_img.setVisibility(View.GONE);
                cropImageView.setVisibility(View.VISIBLE);
                // Loads the current bitmap, including any right rotations or the processed result,
                // back into the crop view for another pass.
                GlideUtils.loadImage(this,bitmap,cropImageView);
                break;
            case R.id.ll_save:
                // 获取当前时间
                String currentTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                        .format(new Date());
                // 生成文件名
                String uniqueFileName = "image_" + currentTime + ".jpg";
                // For "4000-1" the saved image is the frame view rendered at its current on-screen
                // size into a new ARGB_8888 bitmap, so the file matches what the frame displays,
                // and bitmap is replaced by that rendering.
                if (operateType.equals("4000-1")){

                    bitmap = Bitmap.createBitmap( fl_cilp_img.getWidth(),
                            fl_cilp_img.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    fl_cilp_img.draw(canvas);

                }
                // The file name is image_ plus the yyyyMMdd_HHmmss timestamp plus .jpg, so two
                // saves within the same second produce the same name; the toast reports the
                // boolean result.
                if (GlideUtils.saveImageToGallery(this, bitmap,uniqueFileName)){
                    ToastUtils.showToast(this,"保存成功");
                }else {
                    ToastUtils.showToast(this,"保存失败");
                }
                break;
        }
    }


    @Override
    public void onCommonError(String error) {
        CustomProgressDialog.getInstance(this).dismiss();
        // The toast is posted through runOnUiThread, while the dismiss above runs on the calling
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(EditActivity.this, error);
            }
        });
    }

    @Override
    public void onCommonFailed(String code, String msg) {
        CustomProgressDialog.getInstance(this).dismiss();
        // Shows the code and message joined by --.
        ToastUtils.showToast(this, code+"--"+msg);
    }
}
