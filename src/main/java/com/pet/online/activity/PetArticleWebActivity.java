/*
 * Displays a web article in a WebView. initData reads the page URL from the "id" extra and the
 * article name from "name". initView sets up the toolbar, starts loading that URL and adjusts the
 * zoom and layout settings. Links tapped inside the page open in the same WebView. The share icon
 * wraps the name and URL in a PetShareBean for PetPupowindow, and both the return icon and the
 * toolbar's left button close the screen.
 */
package com.pet.online.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetShareBean;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.view.ToolBar;

public class PetArticleWebActivity extends BaseActivity {

    private String urlId;
    private String articleName;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    ToolBar toolbar;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_article_web;
    }

    private void initToolbar() {
        toolbar.setTitle("萌宠身边事");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        urlId = getIntent().getStringExtra("id");
        articleName = getIntent().getStringExtra("name");

    }

    @Override
    protected void initView() {
        initToolbar();
        webView.loadUrl(urlId);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);//自适应屏幕
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Both overloads load the link in this view and return true, which keeps navigation inside
        // this WebView. The request-based overload loads only on API 21 and above, but it consumes
        // the link in every case.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    view.loadUrl(request.getUrl().toString());
                }

                return true;
            }
        });
        // Clears saved form data, back history and the cache; passing true also removes cached
        // files on disk.
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_pet_return, R.id.iv_pet_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pet_return:
                finish();
                break;
            case R.id.iv_pet_share:
                PetShareBean bean = new PetShareBean();
                bean.setName(articleName);
                bean.setUrlId(urlId);
                // The popup is initialised with this activity before every showShare call.
                PetPupowindow.init(this);
                PetPupowindow.showShare(bean, 6, 2);
                break;
        }
    }
}
