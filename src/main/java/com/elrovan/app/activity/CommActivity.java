/*
 * Shows one of three bundled HTML documents in a WebView, chosen by the "commType" intent extra.
 * initViews does all the setup: it installs a WebViewClient that cancels loading on certificate
 * errors, sets the title, and reads the matching asset. It then enables JavaScript and loads the
 * HTML with the asset folder as base URL. There is no presenter, and initData does nothing.
 */
package com.elrovan.app.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BasePresenter;
import com.elrovan.app.utils.MmKvUtils;

import java.io.IOException;
import java.io.InputStream;

public class CommActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    String yszc;//隐私政策
    String yhxy;//用户协议
    @Override
    protected int initContentView() {
        return R.layout.activity_comm;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        String commType= getIntent().getStringExtra("commType");
        yhxy = (String) MmKvUtils.get("yhxy", "");
        yszc = (String) MmKvUtils.get("yszc", "");
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时取消加载
            }
        });
        String htmlData= "";
        // "yszc" and "yhxy" select their own pages. Any other value falls through to hyxy.html
        // with the third title.
        if(commType.equals("yszc")){
            toolbar_name.setText("隐私政策");
            htmlData= loadHtmlFromAsset("yszc.html");
        }else if(commType.equals("yhxy")){
            toolbar_name.setText("用户协议");
            htmlData= loadHtmlFromAsset("yhxy.html");
        }else {
            toolbar_name.setText("会员协议");
            htmlData= loadHtmlFromAsset("hyxy.html");
        }
        ll_left_back.setOnClickListener(this);
        WebSettings webSettings= web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        web_view.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {

    }
    /**
     * Sizes the buffer from available(), reads it, and decodes it as UTF-8. On IOException it
     * prints the trace and returns "", so the WebView shows an empty page instead of the screen
     * failing.
     */
    private String loadHtmlFromAsset(String filename) {
        String htmlData= "";
        try {
            InputStream is = getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            htmlData= new String(buffer,"UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return htmlData;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left_back:
                finish();
                break;
        }
    }
}
