/*
 * Base DialogFragment that subclasses configure by overriding hooks. Either getLayoutId returns a
 * positive resource id to inflate, or getCustomView supplies a ready view. The fragment lifecycle
 * runs onCreateDialog, onCreateView, onViewCreated and then onStart, in that order. onCreateDialog
 * strips the title. onViewCreated copies the fragment's cancelable setting onto the dialog and its
 * back-key handling. onStart makes the window background transparent and applies the size, dim,
 * gravity and animation hooks on every start.
 */
package com.pet.online.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class PetBaseDialog extends DialogFragment {
    private View contentView = null;

    protected View getContentView() {
        return contentView;
    }

    protected abstract View getCustomView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A positive layout id takes precedence. Otherwise the custom view is used, and if that is
        // null too, the fragment has no content view.
        if (getLayoutId() > 0) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        } else {
            if (getCustomView() != null) {
                contentView = getCustomView();
            }
        }
        return contentView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected int getWindowAnimations() {
        return 0;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public float getDimAmount() {
        return 0.2f;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * A single static Point that every getScreenWidth call reuses. If the default display is null,
     * the width returned is 0.
     */
    private static Point displaySize = new Point();

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display != null) {
            display.getSize(displaySize);
            return displaySize.x;
        } else {
            return 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        // A transparent window background leaves the content view's own background as the visible
        // dialog.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (this.getWindowAnimations() > 0) {
            dialogWindow.setWindowAnimations(this.getWindowAnimations());
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only positive pixel sizes are applied. MATCH_PARENT (-1) returned by a subclass also
        // falls back to WRAP_CONTENT here.
        if (this.getDialogWidth() > 0) {
            lp.width = this.getDialogWidth();
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (this.getDialogHeight() > 0) {
            lp.height = this.getDialogHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Dims what lies behind the dialog to 0.2 by default. Subclasses can override getDimAmount
        // to change it.
        lp.dimAmount = this.getDimAmount();
        lp.gravity = this.getGravity();
        dialogWindow.setAttributes(lp);
    }

    // The title feature must be requested before the dialog gets its content view.
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Copies the fragment's cancelable flag onto the dialog, and the key listener below
            // then enforces it for the back key as well.
            dialog.setCancelable(this.isCancelable());
            dialog.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN of back is swallowed, and only while isCancelable() returns false.
                    // Every other key passes through.
                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN
                            && !PetBaseDialog.this.isCancelable()) {
                        //屏蔽不可取消的情况下返回键的关闭功能
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
