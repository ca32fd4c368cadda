/*
 * Shows an AlertDialog for typing a comment or reply. onCreate sets the layout, looks up the views
 * and wires the listeners, so any method that touches the views needs the dialog to have been
 * shown at least once. Both the send button and the keyboard's editor action hand the EditText to
 * the caller's AccountOnClickListener, which reads and sends the text. A text watcher switches the
 * send button's look with the input. A global-layout listener on the decor view scrolls the window
 * so the input stays above the soft keyboard, using scrollOffset as state that lasts across layout
 * passes.
 */
package com.pet.online.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.pet.online.R;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;

/**
 * 评论、回复
 */
public class CommentDialog extends AlertDialog {

    /**
     * Kept so show() can inflate the layout it passes to setView with the context given to the
     * constructor.
     */
    Context dialogContext;
    private Button sendButton;
    private EditText commentInput;
    private Button cancelButton;
    private CommentDialog.AccountOnClickListener clickListener;
    /**
     * Largest window y position seen for the content view while the keyboard is up. Only the
     * layout listener assigns it and nothing here resets it, so it carries over between shows of
     * the same instance.
     */
    private int scrollOffset = 0;
    public CommentDialog(@NonNull Context context) {
        super(context, R.style.dialog_comment);
        this.dialogContext = context;
    }


    private void setupTextWatcher() {
        // The send button gets the light background and loses focusability while the input is
        // empty, and gets the normal background back as soon as the input has any text.
        commentInput.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceType")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    sendButton.setBackgroundResource(R.drawable.login_login_backg_light);
                    sendButton.setFocusable(false);
                } else {
                    sendButton.setBackgroundResource(R.drawable.login_login_backg);
                    sendButton.setFocusable(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupButtons() {
        setupSendListener();
        setupCancelListener();
    }

    private void initViews() {
        commentInput = findViewById(R.id.dialog_comment_et);
        sendButton = findViewById(R.id.dialog_comment_bt);
        cancelButton = findViewById(R.id.dialog_comment_canl);
        findViewById(R.id.rl_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        // The keyboard action sends the same way the send button does but leaves the text and hint
        // as they are. Returning true consumes the action even when no listener is set.
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (clickListener != null) {
                    clickListener.onSend(v, commentInput);
                }
                return true;
            }
        });

        setupKeyboardAdjust();
    }

    private void setupCancelListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hint and text are reset before cancelling, so the next show starts with an
                // empty input and the default hint.
                commentInput.setHint("请输入评论内容...");
                commentInput.setText("");
                cancelDialog();
            }
        });
    }

    private void setupKeyboardAdjust() {

        // Scrolls the decor view with the content view as the view to keep visible. Every call
        // registers another global-layout listener: initViews, cancelDialog and dismissDialog each
        // make one.
        adjustScrollForKeyboard(getWindow().getDecorView(), findViewById(android.R.id.content));
    }

    private void setupSendListener() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The input is cleared only when a listener took the text. With no listener, a tap
                // leaves the typed text in place.
                if (clickListener != null) {
                    clickListener.onSend(v, commentInput);
                    commentInput.setHint("请输入评论内容...");
                    commentInput.setText("");
                }
            }
        });
    }

    /**
     * Makes the window span the full screen width and wrap its height. It must run after the
     * window exists, which is why show() calls it after super.show().
     */
    public void updateWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_dialog_layout);
        PetStatusBarUtil.setActivityStatusBarColor(getContext(), getContext().getResources().getColor(R.color.white_s));
        initViews();
        setupButtons();
        setupTextWatcher();
    }

    @Override
    public void show() {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the input method, so the soft
        // keyboard can open for the EditText.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setView(LayoutInflater.from(dialogContext).inflate(R.layout.comment_dialog_layout, null));
        super.show();

        //每次show时更新宽高
        updateWindowLayout();
    }


    //更新评论Dialog的状态
    public void cancelDialog() {
        cancel();
        setupKeyboardAdjust();
    }

    public void dismissDialog() {
        dismiss();
        setupKeyboardAdjust();
    }

    /**
     * Clears any typed text and replaces the hint with the given text. commentInput is assigned in
     * onCreate, so calling this before the first show throws NullPointerException.
     */
    public void setHintText(String text) {
        commentInput.setHint("");
        commentInput.setText("");
        SpannableString ss = new SpannableString(text);
        commentInput.setHint(ss);
    }

    public interface AccountOnClickListener {
        /**
         * 获取输入内容及发送按钮
         */
        void onSend(View v, EditText et);
    }

    public void setClickListener(CommentDialog.AccountOnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    private void adjustScrollForKeyboard(final View rootView, final View translateView) {

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                //底部隐藏的高度
                int rootInvisibleHeight = rootView.getRootView().getHeight() - r.bottom;
                LogUtil.log("wh", "Comment Dialog  RECT.BOTTOM = " + r.bottom + " rootInvisibleHeight = " + rootInvisibleHeight);

                if (rootInvisibleHeight > 100) {//弹出软键盘
                    int[] location = new int[2];
                    translateView.getLocationInWindow(location);

                    // Only the largest y is kept because after the root scrolls, a later layout
                    // pass reports a location already shifted up, which would otherwise shrink the
                    // scroll.
                    if (scrollOffset < location[1]) {
                        scrollOffset = location[1];
                    }
                    LogUtil.log("wh", "Comment Dialog  RECT.BOTTOM = " + r.bottom + " rootInvisibleHeight = " + rootInvisibleHeight + " location[1] = " + location[1]);
                    //计算root滚动高度，使内容在可见区域
                    int srollHeight = (scrollOffset + translateView.getHeight()) - r.bottom;

                    LogUtil.log("wh", "srollHeight = " + srollHeight);
                    rootView.scrollTo(0, srollHeight);
                } else {//恢复原样
                    LogUtil.log("wh", "rootInvisibleHeight = " + rootInvisibleHeight);
                    // Once the keyboard is gone, the scroll goes back to the origin, while
                    // scrollOffset keeps its last value.
                    rootView.scrollTo(0, 0);
                }
            }
        });
    }
}
