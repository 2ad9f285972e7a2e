/*
 * Profile screen that shows the user's nickname, avatar, membership and masked phone number, plus
 * a horizontal strip of image effects. onResume calls presenter.updateInfo. onUserInfo applies a
 * LoginBean to the screen: it switches between the member and non-member views, caches the bean as
 * JSON in SPUtils and keeps the raw number in the phone field. initData requests the banner type
 * list with position 2. onMoreSuccess takes the first group of a MoreBean list, and getData builds
 * the strip from it; tapping an item saves the choice to SPUtils and opens SelectPhotoActivity.
 * onClick routes the menu rows to their screens.
 */
package com.elrovan.app.activity;

import android.text.TextUtils;
import android.view.View;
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
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.PersonalAdapter;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.mvp.presenter.PresonalPresenter;
import com.elrovan.app.mvp.view.IPresonalView;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.CommonUtils;
import com.elrovan.app.utils.Constant;
import com.elrovan.app.utils.GlideUtils;
import com.elrovan.app.weight.CustomShareDialog;
import com.elrovan.app.weight.CustomizedDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity<PresonalPresenter> implements IPresonalView, View.OnClickListener {

    @BindView(R.id.recycler_personal)
    RecyclerView recyclerView;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.ll_CustomerService)
    LinearLayout ll_CustomerService;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_bind_phone)
    LinearLayout ll_bind_phone;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_introDuction)
    LinearLayout ll_introDuction;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.img_no_vip)
    ImageView img_no_vip;
    @BindView(R.id.img_isvip)
    ImageView img_isVip;
    @BindView(R.id.header_imgVip)
    ImageView header_imgVip;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_vip)
    TextView user_vip;
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * Rebuilt on every getData call, so each onMoreSuccess replaces the adapter rather than
     * updating it.
     */
    private PersonalAdapter personalAdapter;
    /**
     * Set only by onMoreSuccess to the first group's effects and read by getData right after; it
     * is null until then.
     */
    private List<MoreBean.ImgEffectVosBean> personalBeanList;
    /**
     * Raw, unmasked number written by onUserInfo when the user has a phone; it is masked again
     * each time the bind-phone dialog is shown.
     */
    String phone;

    @Override
    protected PresonalPresenter createPresenter() {
        return new PresonalPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews() {
        // Every view registered here is dispatched by id in onClick; the binding class only
        // assigns fields, so a view left out here does nothing when tapped.
        ll_left_back.setOnClickListener(this);
        ll_CustomerService.setOnClickListener(this);
        ll_bind_phone.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_introDuction.setOnClickListener(this);
        ll_history.setOnClickListener(this);
        img_no_vip.setOnClickListener(this);
        ll_share.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first open, so the membership state and phone are
        // requested again each time the screen comes back to the front.
        presenter.updateInfo();
        onPhone();
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        int position = 2;//上传服务器的参数名为position 要传一个int值
        map.put("position", position);
        presenter.getBannerTypeList(map);
    }


    /**
     * recyclerview的使用
     */
    public void getData() {
        personalAdapter = new PersonalAdapter(personalBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(personalAdapter);
        personalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is read back from the adapter's own data by position, so the
                // cast holds because the adapter was built from personalBeanList.
                MoreBean.ImgEffectVosBean value = (MoreBean.ImgEffectVosBean) adapter.getData().get(position);
                // The id is stored as a string under "imgEffectId", and the title under "title",
                // before SelectPhotoActivity starts, so that screen can read them from shared preferences.
                SPUtils.getInstance().put("imgEffectId", value.getImgEffectId() + "");
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of failing.
                SPUtils.getInstance().put("title", "" + value.getTitle());
                // No intent extras are attached; the id and title travel only through the
                // preference values written just above.
                ActivityUtils.startActivity(SelectPhotoActivity.class);
            }
        });
    }


    @Override
    public void onCommonError(String error) {

    }

    @Override
    public void onCommonFailed(String code, String msg) {

    }

    /**
     * Handles the eight views registered in initViews with one case each; a click with any other
     * id passes through the switch without effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_CustomerService:
                //在线客服
                ActivityUtils.startActivity(CustomerServiceActivity.class);
                break;
            case R.id.ll_bind_phone:
                //绑定手机号
                if (!TextUtils.isEmpty(CommonUtils.getLoginBean().getUserPhone())) {
                    CustomizedDialog.getInstance(this);
                    CustomizedDialog.initCustomDialogNew(this, "更换已绑定的手机？", onFormattedPhoneNumber(phone), "确定", "取消", false);
                } else {
                    //未绑定时跳转到绑定页面
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                }
                break;
            case R.id.ll_history:
                //历史记录（我的作品）
                ActivityUtils.startActivity(HistoryActivity.class);
                break;
            case R.id.ll_about:
                //关于页面
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.ll_introDuction:
                //使用说明页面
                ActivityUtils.startActivity(IntroDucTionActivity.class);
                break;
            case R.id.img_no_vip:
                //会员页面
                ActivityUtils.startActivity(VipActivity.class);
                break;
            case R.id.ll_share:
                //分享
                new CustomShareDialog(PersonalActivity.this).show();
                break;
        }
    }

    public void onPhone() {

    }


    @Override
    public void onUserInfo(LoginBean bean) {
        // Both branches set the nickname. They differ in the expiry text, which VIP image is
        // visible, whether the header VIP badge shows, and the header background.
        if (bean != null) {
            //是否是会员
            if (bean.isMember()) {
                //用户昵称
                user_name.setText(bean.getNickName());
                user_vip.setText("会员有效期至:" + CommonUtils.getDateString(bean.getMemberExpirationTime()));
                img_isVip.setVisibility(View.VISIBLE);
                img_no_vip.setVisibility(View.GONE);
                header_imgVip.setVisibility(View.VISIBLE);
                linearLayout1.setBackground(getDrawable(R.mipmap.personal_vip_bg));
            } else {
                user_name.setText(bean.getNickName());
                user_vip.setText("未开通会员");
                img_isVip.setVisibility(View.GONE);
                img_no_vip.setVisibility(View.VISIBLE);
                header_imgVip.setVisibility(View.GONE);
                linearLayout1.setBackground(getDrawable(R.mipmap.personal_info_bg));
            }
            // The whole bean is cached as JSON under Constant.USER_LOGIN_INFO on every non-null
            // update, overwriting the previous copy.
            SPUtils.getInstance().put(Constant.USER_LOGIN_INFO, GsonUtils.toJson(bean));
        }
        // A null bean reaches this point untouched and returns before any phone or avatar update,
        // so the values already on screen stay as they were.
        if (bean == null) {
            return;
        }
        // With no phone the account line prompts for binding and CommSingleton's phone is cleared;
        // with a phone the number is also put in CommSingleton and this.phone for the bind-phone dialog.
        if (TextUtils.isEmpty(bean.getUserPhone())) {
            CommSingleton.getInstance().setPhone("");
            tv_account.setText("绑定后同步账户信息");
            tv_account.setTextColor(getResources().getColor(R.color.color_FB2C5E));
        } else {
            CommSingleton.getInstance().setPhone(bean.getUserPhone());
            this.phone = bean.getUserPhone();
            tv_account.setText(onFormattedPhoneNumber(this.phone));
            tv_account.setTextColor(getResources().getColor(R.color.color_C7C7C7));
        }
        // Only a null head image skips loading; an empty string is still handed to GlideUtils.
        if (bean.getHeadImg() != null){
            //设置头像
            GlideUtils.loadImage(this, bean.getHeadImg(), user_img);
        }
    }

    /**
     * Masks the middle four digits of any run of eleven consecutive digits. For example,
     * "12345678901" becomes "123****8901", and "123456789012" becomes "123****89012". Shorter
     * digit runs come back unchanged, and null or empty input returns "". Both the account line
     * and the bind-phone dialog use it.
     */
    public String onFormattedPhoneNumber(String phoneNumberString) {


        if (!TextUtils.isEmpty(phoneNumberString)) {
            phoneNumberString = phoneNumberString.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        } else {
            phoneNumberString = "";
        }

        return phoneNumberString;
    }


    @Override
    public void onMoreSuccess(List<MoreBean> beanList) {
        // Only the first group's effects are shown; with no group the strip stays empty.
        if (beanList.isEmpty()) return;
        personalBeanList = beanList.get(0).getImgEffectVos();
        getData();
        Logger.d("onMoreSuccess--" + GsonUtils.toJson(beanList.get(0).getImgEffectVos()));
    }
}
