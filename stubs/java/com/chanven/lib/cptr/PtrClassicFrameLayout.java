// Stand-in for com.chanven.lib.cptr.PtrClassicFrameLayout (chanven CommonPullToRefresh, not served here): a
// PtrFrameLayout with a ready-made header (a spinner, the pull state and the time of the last refresh),
// wrapping the one content child that its layout gives it.
package com.chanven.lib.cptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The header here has only a spinner and two lines of text, while the library's classic header
 * also shows an arrow that turns as the pull passes the release point; this stub also has no
 * setLastUpdateTimeKey for keying the time by a plain string.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private static final String PREFS = "ptr_classic_last_update";

    private ProgressBar mProgress;
    private TextView mTitle;
    private TextView mLastUpdate;
    private String mLastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHeaderView(buildHeader(context));
    }

    /** Keys the "last updated" time shown in the header to this object's class (one time per screen). */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateKey = object == null ? null : object.getClass().getName();
        showLastUpdate();
    }

    @Override
    protected void onHeaderStateChanged(int state) {
        switch (state) {
            case HEADER_PULL:
                mProgress.setVisibility(View.INVISIBLE);
                mTitle.setText("下拉刷新");
                showLastUpdate();
                break;
            case HEADER_RELEASE:
                mTitle.setText("释放刷新");
                break;
            case HEADER_REFRESHING:
                mProgress.setVisibility(View.VISIBLE);
                mTitle.setText("正在刷新...");
                break;
            case HEADER_COMPLETE:
                mProgress.setVisibility(View.INVISIBLE);
                mTitle.setText("刷新完成");
                if (mLastUpdateKey != null) {
                    prefs().edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
                }
                break;
            default:
                break;
        }
    }

    private View buildHeader(Context context) {
        int pad = dp(12);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        header.setPadding(pad, pad, pad, pad);

        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(24), dp(24));
        progressParams.rightMargin = pad;
        header.addView(mProgress, progressParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(Color.DKGRAY);
        mTitle.setText("下拉刷新");
        texts.addView(mTitle);
        mLastUpdate = new TextView(context);
        mLastUpdate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdate.setTextColor(Color.GRAY);
        mLastUpdate.setVisibility(View.GONE);
        texts.addView(mLastUpdate);
        header.addView(texts);
        return header;
    }

    private void showLastUpdate() {
        long time = mLastUpdateKey == null ? 0 : prefs().getLong(mLastUpdateKey, 0);
        if (time <= 0) {
            mLastUpdate.setVisibility(View.GONE);
            return;
        }
        long minutes = (System.currentTimeMillis() - time) / 60000;
        String when;
        if (minutes < 1) {
            when = "刚刚";
        } else if (minutes < 60) {
            when = minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            when = (minutes / 60) + "小时前";
        } else {
            when = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        }
        mLastUpdate.setText("上次更新: " + when);
        mLastUpdate.setVisibility(View.VISIBLE);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
