/*
 * Home screen that shows a banner carousel, a home list and update prompts, fed by MainPresenter
 * callbacks through IMainView. On creation it sends the login, banner and home-list requests, and
 * on every resume it asks for the forced-update package; the success callbacks fill the views.
 * When a newer version is offered, UpdateDialog is shown and its right button downloads the APK on
 * a thread pool; download progress reaches the dialog through the handler, and a finished download
 * starts the system installer. Back needs a second press within two seconds to quit.
 */
package com.elrovan.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.elrovan.app.activity.MoreActivity;
import com.elrovan.app.activity.PersonalActivity;
import com.elrovan.app.activity.VipActivity;
import com.elrovan.app.adapter.HomeAdapter;
import com.elrovan.app.bean.BannerBean;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.presenter.MainPresenter;
import com.elrovan.app.mvp.view.IMainView;
import com.elrovan.app.utils.CommonUtils;
import com.elrovan.app.utils.Constant;
import com.elrovan.app.utils.DownloadUtil1;
import com.elrovan.app.utils.GlideUtils;
import com.elrovan.app.utils.ThreadPoolManager;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.UpdateDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView, View.OnClickListener, DownloadUtil1.DownloadListener {

    @BindView(R.id.main_banner)
    Banner main_banner;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.personal_img)
    ImageView personal_img;
    @BindView(R.id.home_vip)
    ImageView home_vip;

    private HomeAdapter homeAdapter;
    /**
     * Holds the last list from onHomeSuccess; onGetData hands it to a new adapter.
     */
    private List<HomeBean> homeBeans;
    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();

    }

    @Override
    protected void initViews() {
        personal_img.setOnClickListener(this);
        home_vip.setOnClickListener(this);
    }

    /**
     * presenter is used directly here; createPresenter always returns one, and BaseActivity calls
     * this only after attaching it.
     */
    @Override
    protected void initData() {
        //登录
        onLogin();
        //首页轮播图
        onBanner();
        //模板列表
        presenter.getBannerTypeHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the update check repeats whenever the user
        // returns to this screen.
        Map<String, Object> forceJson = new HashMap<>();
        forceJson.put("channle", "android");

        //请求更新
        presenter.getForcePackage(forceJson);
    }

    /**
     * 登录
     */
    public void onLogin() {
        Map<String, Object> loginJson = new HashMap<>();
        loginJson.put("channel", "xx");
        loginJson.put("userDeviceInfo", CommonUtils.getDeviceInfo());
        presenter.Login(loginJson);
    }

    /**
     * 轮播图获取
     */
    public void onBanner(){
        Map<String, Object> bannerJson = new HashMap<>();
        bannerJson.put("type","1");
        presenter.getPollingImgList(bannerJson);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }
    /**
     * 轮播图
     */
    public void onBannerShow(List<String> list){
        // The same banner view is reconfigured with a new image adapter each time banner data
        // arrives; each item is a plain image URL loaded by Glide, and the lifecycle observer lets
        // the banner follow this activity's lifecycle.
        main_banner.setBannerGalleryEffect(5, 8);
        main_banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setBannerRound(30f)
                .setIndicator(new CircleIndicator(this));
     }

    /**
     * 首页模板数据展示
     */
    public void onGetData(){
        // A new adapter is built on every call and replaces the previous one, so the list shows
        // the latest homeBeans.
        homeAdapter=new HomeAdapter(homeBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Logger.d("data:" + GsonUtils.toJson(homeBeans));
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every item opens MoreActivity; the position and adapter are not used.
                ActivityUtils.startActivity(MoreActivity.class);
            }
        });
    }
    @Override
    public void onCommonFailed(String code,String msg) {
        Logger.d("loginFailed:"+code+"--"+msg);
    }

    /**
     * 登录成功
     * @param bean
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        if (bean!=null){
            // The whole login bean is stored as JSON under USER_LOGIN_INFO, and the avatar is
            // loaded only when a head image is present.
            SPUtils.getInstance().put(Constant.USER_LOGIN_INFO,GsonUtils.toJson(bean));
            if (bean.getHeadImg()!=null){
                GlideUtils.loadImage(this,bean.getHeadImg(),personal_img);
            }
        }
    }

    /**
     * 轮播图请求成功
     */
    @Override
    public void onPollingImgListSuccess(List<BannerBean> bannerBeans) {
        // Reduces each banner bean to its image URL, keeping the received order, because the
        // banner adapter takes plain strings.
        List<String> list=new ArrayList<>();
        for (BannerBean bean:bannerBeans){
            list.add(bean.getImgUrl());
        }
        onBannerShow(list);
    }

    /**
     * 首页数据获取成功
     */
    @Override
    public void onHomeSuccess(List<HomeBean> homeBeans) {
        this.homeBeans=homeBeans;
        onGetData();
    }

    @Override
    public void onCommonError(String msg) {
    }


    /**
     * 更新
     * @param bean
     */
    @Override
    public void onUpdate(UpdateBean bean) {
        // Nothing is shown unless the offered version is greater than the installed version code:
        // installed 12 with offered 13 shows the dialog, while offered 12 returns here.
        if (AppUtils.getAppVersionCode() >= bean.getVersion()){
            return;
        }
        // An isForce of 1 selects setSingleBtn(true); any other value selects setSingleBtn(false).
        if (bean.getIsForce() == 1){
            UpdateDialog.getInstance(this).setSingleBtn(true);
        }else {
            UpdateDialog.getInstance(this).setSingleBtn(false);
        }
        // The update notes arrive as HTML and are flattened to plain text for the dialog.
        UpdateDialog.getInstance(this).setContent(String.valueOf(Html.fromHtml(bean.getAppendInformation(),Html.FROM_HTML_MODE_LEGACY)));
        UpdateDialog.getInstance(this).setVersion("v"+bean.getVersionCode());
        UpdateDialog.getInstance(this).setOnDialogClickListener(new UpdateDialog.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
                UpdateDialog.getInstance(MainActivity.this).dismiss();
            }

            @Override
            public void onRightClick() {
                // The download runs on the thread pool so the UI thread is not blocked; progress
                // and completion come back to this activity through the DownloadListener methods.
                DownloadUtil1 downloadUtil = new DownloadUtil1(MainActivity.this);
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadUtil.downloadFile(bean.getFileUrl(),MainActivity.this);
                    }
                });

            }
        });

        UpdateDialog.getInstance(this).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consuming back key events keeps the dialog open, so it can be left only through
                // its buttons.
                if (i == KeyEvent.KEYCODE_BACK) {
                    //拦截返回键，对话框不可关闭
                    return true;
                }
                return false;
            }
        });
        UpdateDialog.getInstance(this).show();
    }


    /**
     * 点击两次退出
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit() instead of super.onKeyDown, so a single press does not close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void exit() {
        // exitTime starts at 0, so the first press always exceeds 2000 ms: a press at t=10000
        // shows the toast and records 10000, a second at t=11500 (gap 1500) finishes and ends the
        // process, while one at t=12500 (gap 2500) only restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showToast(this,"再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.personal_img:
                //个人中心
                ActivityUtils.startActivity(PersonalActivity.class);
                break;
            case R.id.home_vip:
                ActivityUtils.startActivity(VipActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onProgressUpdate(int downloaded, int total) {
        // The product is computed in long so large sizes don't overflow int: 30,000,000 of
        // 60,000,000 gives 3,000,000,000, above the int maximum, which divides to 50.
        int progress=(int) ((long)downloaded*100/total);
        // Dialog updates go through the handler because downloadFile runs on a pool thread that
        // may deliver this callback.
        Message message = handler.obtainMessage();
        message.what = 100;
        message.obj = progress;
        handler.sendMessage(message);
        Logger.d("ThreadPoolManager---"+progress);
    }

    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper;
     * what 100 carries a 0 to 100 percent in obj for the dialog's bar and label, and what 200
     * marks a finished download.
     */
    Handler handler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what){
                case 100:
                    int progress= (int) message.obj;
                    UpdateDialog.getInstance(MainActivity.this).setProgress(progress);
                    UpdateDialog.getInstance(MainActivity.this).setTv_progress(progress);
                    break;
                case 200:
                    UpdateDialog.getInstance(MainActivity.this).setHideShow();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDownloadComplete() {
        Logger.d("ThreadPoolManager---"+"onDownloadComplete");
        Message message = handler.obtainMessage();
        message.what = 200;
        handler.sendMessage(message);
        installApk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDownloadFailed() {
        Logger.d("ThreadPoolManager---"+"onDownloadFailed");
    }

    File file;
    private void installApk() {
        // The installer expects the APK saved as elroVan.apk in the app's private files directory,
        // where getFileStreamPath resolves names; if it is absent a toast is shown and nothing is
        // installed.
        File apkFile = getFileStreamPath("elroVan.apk");
        if (!apkFile.exists()){
            ToastUtils.showToast(this,"xxxxxxxxxxxx");
            return;
        }
        // The installer is given a FileProvider content URI with read permission granted, because
        // passing a plain file URI to another app is refused from Android 7 on.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
        Uri data = FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".provider" , apkFile);
        // 给目标应用一个临时授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 文件类型
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        ActivityUtils.startActivity(intent);

    }
}
