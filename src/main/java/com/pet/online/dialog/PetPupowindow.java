/*
 * Builds the share sheet in code on every showShare call: a white vertical column holding a
 * three-column grid, whose adapter is handed the dialog itself, and then a cancel label that
 * dismisses the dialog. The window is then widened to full width, pinned to the bottom and given
 * the AnimBottom style before it is shown. The static context set by init is used for the dialog,
 * every view and every dp conversion, so init must run before showShare.
 */
package com.pet.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.adpter.ArticleDetailPupoAdapter;
import com.pet.online.bean.PetShareBean;

/**
 * The share sheet: a bottom dialog with a grid of share targets (and report), served by
 * ArticleDetailPupoAdapter, and a cancel line. init gives the context the next showShare uses.
 */
public class PetPupowindow {
    private static final int COLUMNS = 3;
    /**
     * Set by init and shared by every later showShare; it stays null until init runs.
     */
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    /**
     * itemCount is the number of cells (6 includes report); shareType picks the shared address
     * and where a report goes (see ArticleDetailPupoAdapter).
     */
    public static void showShare(PetShareBean shareBean, int itemCount, int shareType) {
        Dialog dialog = new Dialog(context, R.style.dialog);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // One 16dp value serves as the column's top padding, the grid's row gap and the cancel
        // line's padding above and below.
        int padding = dp(16);
        root.setPadding(0, padding, 0, 0);

        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setVerticalSpacing(padding);
        grid.setAdapter(new ArticleDetailPupoAdapter(context, dialog, shareBean, itemCount, shareType));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(Color.DKGRAY);
        cancel.setPadding(0, padding, 0, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow may return null; in that case the full-width layout, bottom gravity and
        // animation style are all skipped.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
        }
        dialog.show();
    }

    /**
     * Converts dp to whole pixels with the context's density, truncating the result: 16dp at
     * density 2.75 gives 44 px.
     */
    private static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
