/*
 * Runs the membership purchase screen: price options in a horizontal list, an image banner, an
 * agreement line and a buy button that places an Alipay order. onVipSuccess turns the presenter's
 * home data into banner URLs and price items, then onGetData preselects the first item and its
 * goodsId. Tapping a price item moves the selection and rewrites the description text. Buying
 * requires field type to be 1, otherwise a CustomDialog offers to switch it on. In onAddOrder,
 * payment runs on a pool thread and mHandler shows the outcome on the main thread.
 */
package com.elrovan.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.VipAdapter;
import com.elrovan.app.alipay.AuthResult;
import com.elrovan.app.alipay.PayResult;
import com.elrovan.app.bean.OderBean;
import com.elrovan.app.bean.VipBean;
import com.elrovan.app.mvp.presenter.VIpPresenter;
import com.elrovan.app.mvp.view.IVipView;
import com.elrovan.app.utils.ThreadPoolManager;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.CustomDialog;
import com.elrovan.app.weight.CustomizedDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 类描述：会员中心
 */
public class VipActivity extends BaseActivity<VIpPresenter> implements IVipView, View.OnClickListener {

    @BindView(R.id.recycler_vip)
    RecyclerView recyclerView;

    @BindView(R.id.vip_banner)
    Banner vip_banner;

    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;

    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;

    @BindView(R.id.toolbar_name)
    TextView toolbar_name;

    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.iv_why)
    ImageView iv_why;

    @BindView(R.id.iv_img)
    ImageView iv_img;


    /**
     * Created anew on each onGetData call; setAllTypeItemUnchecked does nothing until it exists.
     */
    VipAdapter vipAdapter;

    /**
     * The list passed to VipAdapter's constructor; setAllTypeItemUnchecked indexes it with adapter
     * click positions.
     */
    List<VipBean.VipPriceVosBean> vipBeanList;

    List<String> bannerList;

    /**
     * Id of the chosen price item, sent as "goodsId" when ordering; it stays 0 until onGetData
     * runs.
     */
    int goodsId;

    /**
     * Last tapped price item; it remains null if the user buys with the preselected first item.
     */
    VipBean.VipPriceVosBean mVipBean=null;



    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's looper. The pool thread in onAddOrder posts here, which keeps dialog calls on
     * the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2; onAddOrder is the only place
                    // in this class that sends to mHandler.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CustomizedDialog.initCustomDiaPay(VipActivity.this, "支付成功", "支付成功", "好的");
                    } else {
                        CustomizedDialog.initCustomDiaPay(VipActivity.this, "支付失败", "支付失败", "好的");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        CustomizedDialog.initCustomDiaPay(VipActivity.this, "支付成功", "支付失败，请继续支付", "好的");

                    } else {
                        // 其他状态值则为授权失败
                        CustomizedDialog.initCustomDiaPay(VipActivity.this, "支付失败", "支付失败，请继续支付", "好的");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected VIpPresenter createPresenter() {
        return new VIpPresenter();
    }

    boolean isSelect = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViews() {
        toolbar_name.setText("会员中心");
        ll_buy.setOnClickListener(this);
        ll_left_back.setOnClickListener(this);
        iv_why.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        // Shows the bare agreement sentence and hides iv_why until price data arrives.
        onSetText("");
    }

    @Override
    protected void initData() {
        presenter.getVipHome();

    }

    /**
     * Installs a fresh adapter and click listener, then preselects the first item: its select flag
     * is set, goodsId takes its id and its description fills the agreement line. The list must
     * hold at least one entry, or get(0) throws.
     */
    public void onGetData(List<VipBean.VipPriceVosBean> priceList) {
        vipAdapter = new VipAdapter(priceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Copying the tapped item's id into goodsId makes ll_buy order what was tapped
                // rather than the first item.
                mVipBean = (VipBean.VipPriceVosBean) adapter.getData().get(position);
                goodsId = mVipBean.getId();
                setAllTypeItemUnchecked(position);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSetText(mVipBean.getDescDetails());
                    }
                });

            }
        });
        priceList.get(0).setSelect(true);
        VipBean.VipPriceVosBean vipBean = vipAdapter.getData().get(0);
        goodsId = vipBean.getId();
        onSetText(vipBean.getDescDetails());
    }

    /**
     * Rebuilds tv_vip on the UI thread: a non-empty msg is appended after the fixed agreement
     * sentence and iv_why is shown, while an empty or null msg hides iv_why. The result then goes
     * through setSpannableText so the agreement title stays clickable.
     */
    public void onSetText(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    iv_why.setVisibility(View.VISIBLE);
                    tv_vip.setText("已同意《会员协议》。" + msg);
                } else {
                    iv_why.setVisibility(View.GONE);
                    tv_vip.setText("已同意《会员协议》。");
                }
                setSpannableText(tv_vip, tv_vip.getText().toString());

            }
        });

    }


    /**
     * Walks vipBeanList comparing by reference: the item at position is set selected, every other
     * item cleared, then the whole list is redrawn. Example: three items and position 1 leave the
     * flags false, true, false.
     */
    private void setAllTypeItemUnchecked(int position) {
        if (vipAdapter == null) {
            return;
        }
        for (int j = 0; j < vipBeanList.size(); j++) {
            if (vipBeanList.get(j) == vipBeanList.get(position)) {
                if (!vipBeanList.get(j).isSelect()) {
                    vipBeanList.get(j).setSelect(true);
                }
            } else {
                vipBeanList.get(j).setSelect(false);
            }
        }
        vipAdapter.notifyDataSetChanged();
    }


    /**
     * Each banner page loads its URL string with Glide into the holder's image view;
     * addBannerLifecycleObserver ties the banner to this activity's lifecycle.
     */
    public void onBannerShow(List<String> strings) {

        vip_banner.setBannerGalleryEffect(5, 8);

        vip_banner.setBackground(getDrawable(R.drawable.bg_tm));
        vip_banner.setAdapter(new BannerImageAdapter<String>(strings) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setBannerRound(30f)
                .setIndicator(new CircleIndicator(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // type flips between 0 and 1 and the image follows, so the icon always shows
                // whether buying is allowed.
                if (type == 0) {
                    type = 1;
                    iv_img.setImageResource(R.mipmap.vip_select);

                } else {
                    type = 0;
                    iv_img.setImageResource(R.mipmap.no_selected);

                }
                break;
            case R.id.iv_why:
                CustomizedDialog.initCustomDiaPay(this, "自动续费说明", "1、打开支付宝APP，点击我的-设置-支付设置-自动扣款，找到照片AI大师-解约；\n" +
                        "2、如果支付宝的自动扣款中未找到相关扣费项目，说明您没有自动扣款服务，您的会员到期后不会自动扣款。", "好的");
                break;
            case R.id.ll_buy:
                // With type 0 no order is placed; the dialog's right button sets type to 1, and
                // the user must tap buy again.
                if (type == 0) {
                    CustomDialog customDialog = new CustomDialog(this);
                    customDialog.setOnDialogClickListener(new CustomDialog.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            iv_img.setImageResource(R.mipmap.vip_select);
                            type = 1;
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();

                } else {
                    // goodsId is whichever item was preselected or last tapped.
                    Map<String, Object> parmeMap = new HashMap<>();
                    parmeMap.put("channel", "app");
                    parmeMap.put("goodsId", goodsId);
                    parmeMap.put("payTerrace", 0);
                    presenter.addOrder(parmeMap);
                }
                break;
            case R.id.ll_left_back:
                finish();
                break;
        }
    }


    /**
     * 0 means the iv_img toggle is off and ll_buy opens a dialog; 1 lets ll_buy place an order.
     */
    int type = 0;

    /**
     * Turns part of the given text into a link that opens a CustomDialog, drawn in color_673341
     * without underline.
     */
    public void setSpannableText(TextView tv, String text) {
        SpannableString msp = new SpannableString(text);

        ClickableSpan mClickableSpan_Order = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                new CustomDialog(VipActivity.this).show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(VipActivity.this, R.color.color_673341));
                ds.setUnderlineText(false);
            }
        };
        // Offsets 3 to 9 are fixed character positions in the sentence that onSetText builds. In
        // "已同意《会员协议》。" index 3 is 《 and index 9 is the final full stop, so the exclusive end makes
        // the span cover 《会员协议》. Changing that prefix means changing these offsets.
        msp.setSpan(mClickableSpan_Order, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //注意：必须的方法，否则无法点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        //必须。要不点击后会有蓝色背景
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setText(msp);
    }


    @Override
    public void onCommonError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onCommonFailed(String code, String msg) {

    }

    /**
     * Copies the image URLs from getPollingImgVos, in order, into bannerList, shows the banner,
     * logs the whole response as JSON, then fills the price list. vipBeanList ends up as the
     * response's own price list, so later selection flags are written into those items.
     */
    @Override
    public void onVipSuccess(VipBean vipBean) {
        bannerList = new ArrayList<>();
        vipBeanList = new ArrayList<>();
        vipBeanList=vipBean.getVipPriceVos();
        for (VipBean.PollingImgVosBean pollingImgVo :vipBean.getPollingImgVos()) {
            bannerList.add(pollingImgVo.getImgUrl()) ;
        }
        onBannerShow(bannerList);
        Logger.d("vip:" + GsonUtils.toJson(vipBean));

        onGetData(vipBeanList);
    }

    @Override
    public void onAddOrder(OderBean data) {
        Logger.d("onAddOrder---" + GsonUtils.toJson(data));
        // payV2 returns its result map only once the payment flow is over, so it runs on a pool
        // thread and the map goes to mHandler under SDK_PAY_FLAG for display on the main thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(data.getTrademsg(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });

    }

    @Override
    public void onSelectOrderState(Object data) {
    }
}
