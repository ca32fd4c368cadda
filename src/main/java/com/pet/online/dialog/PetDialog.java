package com.pet.online.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog made from a layout resource. It is set up through its Builder; the build listener
 * receives the inflated layout to bind its views.
 */
public class PetDialog extends PetBaseDialog implements IDialog {
    private static final String TAG = "PetDialog";

    private int layoutRes;
    private int animStyle;
    private float screenWidthP;
    private float heightRatio;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.2f;
    private boolean cancelableOutSide = true;
    private OnBuildListener buildChildListener;

    public PetDialog() {
    }

    @Override
    protected View getCustomView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return layoutRes;
    }

    @Override
    protected int getWindowAnimations() {
        return animStyle;
    }

    /**
     * A width ratio of 0 or less leaves the width to the content.
     */
    @Override
    protected int getDialogWidth() {
        if (screenWidthP > 0) {
            return (int) (getResources().getDisplayMetrics().widthPixels * screenWidthP);
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A height ratio of 0 or less leaves the height to the content.
     */
    @Override
    protected int getDialogHeight() {
        if (heightRatio > 0) {
            return (int) (getResources().getDisplayMetrics().heightPixels * heightRatio);
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    protected int getGravity() {
        return gravity;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return cancelableOutSide;
    }

    /**
     * The layout and build listener come only from the Builder, so a dialog that the system
     * recreates (after a rotation, say) has neither; it closes instead of showing unbound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (buildChildListener != null) {
            buildChildListener.onBuild(this, view, layoutRes);
        }
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private int layoutRes;
        private int animStyle;
        private float screenWidthP;
        private float heightRatio;
        private int gravity = Gravity.CENTER;
        private float dimAmount = 0.2f;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private OnBuildListener buildChildListener;

        /**
         * The dialog is shown through the given FragmentManager; the context is not kept.
         */
        public Builder(Context context, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * Width as a share of the screen width (0.8f = 80%).
         */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        /**
         * Height as a share of the screen height.
         */
        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener buildChildListener) {
            this.buildChildListener = buildChildListener;
            return this;
        }

        public PetDialog show() {
            PetDialog dialog = new PetDialog();
            dialog.layoutRes = layoutRes;
            dialog.animStyle = animStyle;
            dialog.screenWidthP = screenWidthP;
            dialog.heightRatio = heightRatio;
            dialog.gravity = gravity;
            dialog.dimAmount = dimAmount;
            dialog.cancelableOutSide = cancelableOutSide;
            dialog.buildChildListener = buildChildListener;
            dialog.setCancelable(cancelable);
            dialog.show(fragmentManager, TAG);
            return dialog;
        }
    }
}
