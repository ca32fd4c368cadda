package com.pet.online.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.online.R;

/**
 * The title bar of the app's screens: a back button on the left, the title (optionally with a
 * small round picture) in the middle, and on the right either an image button or a text button
 * ("save"). The right buttons stay hidden until they are given an image or a text.
 */
public class ToolBar extends RelativeLayout {
    private final ImageView leftImage;
    private final CircleImageView titleImage;
    private final TextView titleText;
    private final ImageView rightImage;
    private final TextView saveText;

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);

        leftImage = new ImageView(context);
        leftImage.setImageResource(R.mipmap.icon_return);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftImage.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftImage, leftParams);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleImage = new CircleImageView(context, null);
        titleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleImage.setVisibility(GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(28), dp(28));
        imageParams.rightMargin = dp(6);
        titleLayout.addView(titleImage, imageParams);
        titleText = new TextView(context);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleText);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleLayout, titleParams);

        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImage.setPadding(padding, 0, padding, 0);
        rightImage.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightImage, rightParams);

        saveText = new TextView(context);
        saveText.setText("保存");
        saveText.setTextColor(Color.DKGRAY);
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        saveText.setGravity(Gravity.CENTER);
        saveText.setPadding(padding, 0, padding, 0);
        saveText.setVisibility(GONE);
        LayoutParams saveParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        saveParams.addRule(ALIGN_PARENT_RIGHT);
        addView(saveText, saveParams);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    /**
     * Shows the picture at url beside the title.
     */
    public void setIvTitleImager(String url) {
        titleImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(titleImage);
    }

    public void setLeftListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    /**
     * Shows the right image button with this picture.
     */
    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    /**
     * Shows the right text button with this text.
     */
    public void setTitleSave(String text) {
        saveText.setText(text);
        saveText.setVisibility(VISIBLE);
    }

    public void setTitleSave(int resId) {
        saveText.setText(resId);
        saveText.setVisibility(VISIBLE);
    }

    public void setRightSaveListener(OnClickListener listener) {
        saveText.setOnClickListener(listener);
    }

    /**
     * Text size of the right text button, in sp.
     */
    public void setRightSaveTextSize(int size) {
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSaveVisibilitys(int visibility) {
        saveText.setVisibility(visibility);
    }

    /**
     * A bar given no height by its layout is as tall as its minimum height (48 dp without one): its
     * full-height buttons would otherwise stretch it over the whole screen.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getMinimumHeight() > 0 ? getMinimumHeight() : dp(48);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
