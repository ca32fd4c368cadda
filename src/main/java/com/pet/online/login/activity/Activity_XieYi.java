/*
 * Shows a web page in a WebView, with a toolbar title and an optional bottom bar, all chosen by
 * the int "viewType" intent extra. initData reads the extra and initView branches on it, so it
 * must be read first. The bottom TextView's click then uses the same value to pick the next
 * screen.
 */
package com.pet.online.login.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.city.activity.PetAddBlindActivity;
import com.pet.online.city.activity.PetShengqingActvity;
import com.pet.online.view.ToolBar;

public class Activity_XieYi extends BaseActivity implements View.OnClickListener {

    private int  viewType = 0;

    @BindView(R.id.fl_bottom) FrameLayout flBottom;
    @BindView(R.id.tv_tongyi) TextView    tvTongyi;

    @Override protected void initData() {

        // A missing extra gives 0, which takes the first branch below.
        viewType = getIntent().getIntExtra("viewType", 0);
    }

    @Override protected int initLayoutId() {
        return R.layout.activity__xie_yi;
    }

    @Override protected void initView() {
        ToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Activity_XieYi.this.finish();
            }
        });
        // Values other than 0 to 3 match no branch, so the URL stays empty and the title and
        // bottom bar keep their layout defaults.
        String url = "";
        if (viewType == 0) {
            toolbar.setTitle("协议");
            flBottom.setVisibility(View.GONE);
            url = "http://m.animalcare.example/";
        }
        else if (viewType == 1) {
            toolbar.setTitle("平台领养协议");
            flBottom.setVisibility(View.VISIBLE);
            url = "http://m.animalcare.example/place.html";
        }
        else if (viewType == 2) {
            toolbar.setTitle("平台送养协议");
            flBottom.setVisibility(View.VISIBLE);
            url = "http://m.animalcare.example/adop.html";
        }
        else if (viewType == 3) {
            toolbar.setTitle("协议");
            flBottom.setVisibility(View.GONE);
            url = "http://m.animalcare.example/privaty.html";
        }
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.SMALLEST);
        tvTongyi.setOnClickListener(this);

    }

    @Override public void onClick(View v) {
        // Types 1 and 2 each open a different activity, and both pass viewType 1. Any other type
        // only closes this screen.
        if (viewType == 1) {
            Intent intet = new Intent(this, PetShengqingActvity.class);
            intet.putExtra("viewType", 1);
            startActivity(intet);
        }
        else if (viewType == 2) {
            Intent intet = new Intent(this, PetAddBlindActivity.class);
            intet.putExtra("viewType", 1);
            startActivity(intet);
        }
        // Runs for every type, so this screen is finished once the button is tapped.
        finish();

    }
}
