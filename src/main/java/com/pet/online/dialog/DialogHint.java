/*
 * Shows a dialog with a left and a right button and text areas that switch between two modes:
 * title plus subtitle, or body text. It also has an optional input field and an optional hint
 * image. The constructors build the whole view tree at once, so any setter can be called right
 * after construction. Button taps are routed through onClick to a caller-supplied
 * OnDialogClickListener. Nothing here dismisses the dialog on a tap, so the listener must do that
 * itself.
 */
package com.pet.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.Objects;

/**
 * 两按钮的提示弹窗
 * 使用:
 * 1、setTitleText 设置标题
 * 2、setMessageText 设置副标题
 * 3、setLeftText 左侧按钮
 * 4、setRightText 右侧按钮
 * 5、setClickListener 设置左右按钮的点击监听
 */

public class DialogHint extends Dialog implements View.OnClickListener {
    private TextView contentText;
    private TextView messageText;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleText;
    private ImageView hintImage;
    private EditText inputEdit;
    /**
     * Receives the left and right button taps. If it is null, taps do nothing.
     */
    private OnDialogClickListener clickListener;

    /**
     * Only the single-argument constructor assigns this, and it does so after this(context, 0) has
     * already run initView. setImageResource passes it to the image loader.
     */
    private Context context;

    public DialogHint(@NonNull Context context) {
        // Theme 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
        this.context = context;
    }

    //初始化含有两个提示按钮的弹窗，可绑定左右按钮点击监听
    private void initView() {
        setContentView(R.layout.dialog_exit_layout);
        // A transparent window background lets the layout's own background show as the dialog's
        // shape.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        contentText = findViewById(R.id.text_exit_content);
        leftButton = findViewById(R.id.btn_se_dialog);
        rightButton = findViewById(R.id.btn_exit_dialog);
        titleText = findViewById(R.id.text_title);
        messageText = findViewById(R.id.text_content);
        inputEdit = findViewById(R.id.et_pet_brand_food_name);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        hintImage = findViewById(R.id.image_hint);

        // Touches outside the dialog do not close it, so the user has to pick a button.
        setCanceledOnTouchOutside(false);
        UIUtils.getInstance(context);

        ViewCalculateUtil.setTextViewSize(contentText, 17);
        ViewCalculateUtil.setTextViewSize(leftButton, 16);
        ViewCalculateUtil.setTextViewSize(rightButton, 16);
        ViewCalculateUtil.setTextViewSize(titleText, 16);
        ViewCalculateUtil.setTextViewSize(messageText, 14);
        ViewCalculateUtil.setTextViewSize(inputEdit, 13);

    }

    //标题显示与隐藏
    public void setTitleVisible(boolean visible) {
        // true shows title and subtitle and hides the body text. false does the opposite.
        if (visible) {
            titleText.setVisibility(View.VISIBLE);//标题
            messageText.setVisibility(View.VISIBLE);//副标题
            contentText.setVisibility(View.GONE);// 正文
        } else {
            titleText.setVisibility(View.GONE);//标题
            messageText.setVisibility(View.GONE);//副标题
            contentText.setVisibility(View.VISIBLE);// 正文

        }

    }

    /**
     * 设置左按钮文字
     *
     * @param leftText 左按钮内容
     */
    public void setLeftText(String leftText) {
        leftButton.setText(leftText);
    }

    /**
     * 设置提示图标可见性
     *
     * @param visibility visibility
     */
    public void setImageVisibility(int visibility) {
        hintImage.setVisibility(visibility);
    }

    /**
     * 设置Dialog内容
     *
     * @param id 由res资源文件中获取的Id
     */
    public DialogHint setContentRes(int id) {
        contentText.setText(getContext().getResources().getString(id));
        return this;
    }

    /**
     * 设置Dialog标题
     *
     * @param id 由res资源文件中获取的Id
     */
    public void setTitleRes(int id) {
        // Only shows the title. The body text's visibility is left as it is, unlike
        // setMessageText.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getContext().getResources().getString(id));
    }

    @Override
    public void onClick(View v) {
        // Dispatch depends on the view id. btn_exit_dialog is the right button and btn_se_dialog
        // is the left one.
        switch (v.getId()) {
            case R.id.btn_exit_dialog:
                if (clickListener != null) {
                    clickListener.setOnClickListenerRight(v);
                }
                break;
            case R.id.btn_se_dialog:
                if (clickListener != null) {
                    clickListener.setOnClickListenerLefit(v);
                }
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        /**
         * 左按钮点击事件
         */
        void setOnClickListenerLefit(View v);

        /**
         * 右按钮点击事件
         */
        void setOnClickListenerRight(View v);
    }

    /**
     * 设置左按钮文字
     *
     * @param id 由res资源文件中获取的Id
     */
    public void setLeftRes(int id) {
        leftButton.setText(getContext().getResources().getString(id));
    }

    /**
     * 设置副标题
     *
     * @param content 副标题内容
     */
    public void setMessageText(String content) {
        // Setting a subtitle also switches the dialog into title mode, which hides the body text.
        messageText.setText(content);
        titleText.setVisibility(View.VISIBLE);//标题
        messageText.setVisibility(View.VISIBLE);//副标题
        contentText.setVisibility(View.GONE);// 正文

    }

    /**
     * 设置Dialog标题
     *
     * @param content 标题内容
     */
    public void setTitleText(String content) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(content);
    }

    public DialogHint(@NonNull Context context, int themeResId) {
        // Builds the views during construction, so setters work before show().
        super(context, themeResId);
        initView();

    }

    /**
     * 显示输入框模式
     */
    public void showInputMode() {
        // Swaps the body text for the input field. The title views are left unchanged.
        inputEdit.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * 设置右按钮文字
     *
     * @param rightText 右按钮内容
     */
    public void setRightText(String rightText) {
        rightButton.setText(rightText);
    }

    /**
     * 设置右按钮文字
     *
     * @param id 由res资源文件中获取的Id
     */
    public void setRightRes(int id) {
        rightButton.setText(getContext().getResources().getString(id));
    }

    /**
     * 设置Dialog左按钮、右按钮的点击监听
     *
     * @param clickListener 点击事件监听器
     */
    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getInputText() {
        // Returns the input with leading and trailing whitespace removed, so input made only of
        // spaces returns an empty string.
        return inputEdit.getText().toString().trim();
    }

    /**
     * 设置Dialog内容
     *
     * @param content 正文内容
     */
    public DialogHint setContentText(String content) {
        // Returns this so calls can be chained with setContentRes.
        contentText.setText(content);
        return this;
    }

    public void setImageResource(int id) {

        // Loads the drawable resource into hintImage through GlideImageLoader with default request
        // options, and makes the image visible.
        RequestOptions requestOptions = new RequestOptions();
        new GlideImageLoader(requestOptions).displayImage(this.context, id, hintImage);
        hintImage.setVisibility(View.VISIBLE);
    }
}
