/*
 * Shows the About screen: static rows for the two agreement pages, cache size and app version,
 * each wired to a click action in onClick. The presenter handles the version-check and
 * account-deletion requests; its results come back through the ICommView callbacks. When an update
 * is offered, UpdateDialog is configured, DownloadUtil1 fetches the APK on a pool thread, and its
 * progress and completion callbacks post messages to handler so the dialog is only touched on the
 * main thread. Once the download finishes, the APK is handed to the system installer through a
 * FileProvider Uri.
 */
package com.elrovan.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.MainActivity;
import com.elrovan.app.R;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.presenter.CommPresenter;
import com.elrovan.app.mvp.view.ICommView;
import com.elrovan.app.utils.CacheUtils;
import com.elrovan.app.utils.DownloadUtil1;
import com.elrovan.app.utils.MmKvUtils;
import com.elrovan.app.utils.ThreadPoolManager;
import com.elrovan.app.utils.ToastUtils;
import com.elrovan.app.weight.OutLogDialog;
import com.elrovan.app.weight.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity<CommPresenter> implements ICommView, View.OnClickListener, DownloadUtil1.DownloadListener {
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.ll_yhxy)
    LinearLayout ll_yhxy;
    @BindView(R.id.ll_yszc)
    LinearLayout ll_yszc;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.ll_check_version)
    LinearLayout ll_check_version;
    @BindView(R.id.ll_del_account)
    LinearLayout ll_del_account;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        toolbar_name.setText("关于我们");
        ll_left_back.setOnClickListener(this);
        ll_yhxy.setOnClickListener(this);
        ll_yszc.setOnClickListener(this);
        ll_clean.setOnClickListener(this);
        ll_check_version.setOnClickListener(this);
        // All six rows share this activity as their listener, so onClick tells them apart by view
        // id.
        ll_del_account.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        onCacheSize();
        // The empty-string concatenation turns the version name into a String before it is set as
        // the label text.
        tv_version.setText(""+ AppUtils.getAppVersionName());
    }
    /**
     * Any exception from measuring the cache is only printed, and the label then keeps its
     * previous text.
     */
    public void onCacheSize() {
        try {
            // The size is read twice, and "0M" is shown as "0.00M" so an empty cache matches the
            // two-decimal format; any other value, such as "1.25M", is shown unchanged.
            tv_clean.setText(CacheUtils.getTotalCacheSize(getApplication()).equals("0M")?"0.00M":CacheUtils.getTotalCacheSize(getApplication()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_yszc:
                // Both agreement rows open CommActivity; only the commType extra differs, "yszc"
                // here and "yhxy" below.
                Intent intent=new Intent(this, CommActivity.class);
                intent.putExtra("commType","yszc");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_yhxy:
                Intent intent1=new Intent(this, CommActivity.class);
                intent1.putExtra("commType","yhxy");
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.ll_clean:
                CacheUtils.clearAllCache(getApplication());
                // The size is re-read right after clearing so the label reflects the emptied
                // cache.
                onCacheSize();
                break;
            case R.id.ll_check_version:
                Map<String, Object> param= new HashMap<>();
                // The key is spelled "channle" in the request map and is sent exactly as written;
                // the reply is handled in onUpdate.
                param.put("channle","android");
                presenter.getForcePackage(param);
                break;
            case R.id.ll_del_account:
                OutLogDialog outLogDialog=new OutLogDialog(this, "注销账号将清除账户内所有照片、特权内容，确认注销后不可恢复，请谨慎操作！");
                outLogDialog.setOnConfirmClickListener(new OutLogDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        presenter.shielding();
                    }
                });
                // Touching outside the dialog cannot dismiss it, so the dialog's buttons decide
                // whether the account is deleted; only the confirm callback calls
                // presenter.shielding().
                outLogDialog.setCanceledOnTouchOutside(false);
                outLogDialog.show();
                break;
        }
    }

    @Override
    public void onCommonError(String errorMsg) {

    }

    @Override
    public void onCommonFailed(String errorCode, String errorMsg) {
        ToastUtils.showToast(this,errorMsg);
    }

    @Override
    public void onOutLogSuccess(Object data) {
        ToastUtils.showToast(this,"注销成功！");
        // Both SharedPreferences and MMKV storage are wiped before MainActivity starts, so it
        // starts with no stored user data.
        SPUtils.getInstance().clear();
        MmKvUtils.clearAll();
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onStateSuccess(Object data) {

    }

    @Override
    public void onUpdate(UpdateBean updateBean) {
        // The installed version code is compared with the server's version, e.g. local 5 and
        // server 6 continues to the dialog, while 6 and 6 only shows a toast.
        if (AppUtils.getAppVersionCode()>=updateBean.getVersion()) {
            ToastUtils.showToast(AboutActivity.this,"当前已经是最新版本！");
            return;
        }
        // When isForce is 1 the dialog shows a single button; any other value shows both.
        if (updateBean.getIsForce()==1) {
            UpdateDialog.getInstance(AboutActivity.this).setSingleBtn(true);
        } else {
            UpdateDialog.getInstance(AboutActivity.this).setSingleBtn(false);
        }
        // The update notes arrive as HTML and are reduced to plain text before display.
        UpdateDialog.getInstance(AboutActivity.this).setContent(String.valueOf(Html.fromHtml(updateBean.getAppendInformation(), Html.FROM_HTML_MODE_LEGACY)));
        UpdateDialog.getInstance(AboutActivity.this).setVersion("v" + updateBean.getVersionCode());
        UpdateDialog.getInstance(AboutActivity.this).setOnDialogClickListener(new UpdateDialog.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                // The download runs on a pool thread, with this activity as the listener that
                // receives progress and completion.
                final DownloadUtil1 downloadUtil = new DownloadUtil1(AboutActivity.this);
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadUtil.downloadFile(updateBean.getFileUrl(), AboutActivity.this);
                    }
                });
            }

            @Override
            public void onLeftClick() {
                // The left button only dismisses the dialog; nothing is downloaded.
                UpdateDialog.getInstance(AboutActivity.this).dismiss();
            }
        });
        UpdateDialog.getInstance(AboutActivity.this).show();
    }

    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void onProgressUpdate(int downloaded, int total) {
        // Multiplying by a long avoids int overflow on large byte counts, e.g. 512 of 2048 gives
        // 51200 / 2048 = 25.
        int progress=(int) ((downloaded * 100L) / total);
        Message message=handler.obtainMessage();
        message.what=100;
        message.obj=progress;
        handler.sendMessage(message);
        Logger.d("ThreadPoolManager---"+progress);
    }
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper and
     * handles messages posted by the download thread there; what 100 carries a percent, and what
     * 200 tells the dialog to hide.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    // The obj was autoboxed from an int in onProgressUpdate, so it unboxes back
                    // here.
                    int progress= (int) msg.obj;
                    UpdateDialog.getInstance(AboutActivity.this).setProgress(progress);
                    UpdateDialog.getInstance(AboutActivity.this).setTv_progress(progress);
                    break;
                case 200:
                    UpdateDialog.getInstance(AboutActivity.this).setHideShow();
                    break;
            }
        }
    };
    @Override
    public void onDownloadComplete() {
        Logger.d("ThreadPoolManager---onDownloadComplete");
        // The hide message is queued before installApk is called, so the dialog is hidden
        // asynchronously while the installer launches directly.
        Message message=handler.obtainMessage();
        message.what=200;
        handler.sendMessage(message);
        // 下载完成后安装 APK
        installApk();
    }
    /**
     * The APK is expected in the app's private files directory as elroVan.apk, and the authority
     * packageName + ".provider" must match a FileProvider declared for that location.
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 使用 FileProvider 获取安全的 Uri
        Uri apkUri = FileProvider.getUriForFile(
                this,
                getApplicationContext().getPackageName() + ".provider",
                getFileStreamPath("elroVan.apk"));
        // 添加标志，确保目标 Activity 拥有访问相应数据的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // This MIME type makes the system route the view intent to the package installer.
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        ActivityUtils.startActivity(intent);
    }
}
