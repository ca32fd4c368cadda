/*
 * Shows a fixed set of eleven group tags as toggle buttons laid out in a WordWrapView, with a
 * toolbar back action that closes the screen. initView runs its steps in order: labelBeans is
 * filled before addLabelButtons, which reads it by index. Each button's click listener writes the
 * selected flag back into the same PetFeedBean the button was built from. The selection lives only
 * in labelBeans and in the buttons' colours.
 */
package com.pet.online.fragments.massage.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetFeedBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;
import com.pet.online.view.WordWrapView;

import java.util.ArrayList;
import java.util.List;

public class PetQunLabelActivity  extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.wordVrapview)
    WordWrapView wordWrapView;
    @BindView(R.id.pgv_label)
    PetGridView pgvLabel;
    /**
     * One PetFeedBean per tag, in display order; index i matches the i-th button added to
     * wordWrapView.
     */
    private List<PetFeedBean> labelBeans;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_qun_label;
    }

    @Override
    protected void initView() {
        // Called first, before any of the ViewCalculateUtil sizing calls below.
        UIUtils.getInstance(this);
        initToolbar();
        initTitleTextSizes();
        // Must run before addLabelButtons, which reads labelBeans by index and would otherwise
        // find it still null.
        initLabelBeans();
        addLabelButtons();
    }

    /**
     * 初始化Label列表数据
     */
    private void initLabelBeans() {
        labelBeans = new ArrayList<>();
        String names[] ={"交友","90后","80后","聚会","恋爱","经验","游戏","公益","狗","猫","活动"};
        // Every tag starts unselected, and the names keep the order of the array.
        for(int i = 0; i < names.length;i ++){
            PetFeedBean bean = new PetFeedBean();
            bean.setName(names[i]);
            bean.setSelect(false);
            labelBeans.add(bean);
        }
    }


    /**
     * 添加标签按钮到WordWrapView中
     */
    private void addLabelButtons() {
        for (int i =0; i<labelBeans.size();i++) {
            Button button = new Button(getApplicationContext());
            button.setBackground(getResources().getDrawable(R.drawable.login_login_home_pettype_backg));
            ViewCalculateUtil.setTextViewSize(button,13);
            button.setTextColor(getResources().getColor(R.color.gray));
            button.setText(labelBeans.get(i).getName());
            button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Copied into a final local so the anonymous listener can capture this button's index.
            final int position = i;
            button.setOnClickListener(new View.OnClickListener(){
                // Per-button tap counter: an even count means the next tap selects and an odd
                // count means it deselects, so the state follows tap parity, not the bean's flag.
                // Example: the first tap at 0 selects and makes it 1, and the second tap at 1
                // deselects and makes it 2.
                int clickCount = 0;

                @Override
                public void onClick(View v) {
                    if(clickCount%2 == 0){
                        labelBeans.get(position).setSelect(true);
                        button.setBackgroundResource(R.drawable.login_login_backg);
                        button.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        labelBeans.get(position).setSelect(false);
                        button.setTextColor(getResources().getColor(R.color.gray));
                        button.setBackgroundResource(R.drawable.login_login_home_pettype_backg);
                    }
                    clickCount++;
                }
            });
            wordWrapView.addView(button);
        }
    }

    /**
     * 初始化文本视图字体大小
     */
    private void initTitleTextSizes() {
        ViewCalculateUtil.setTextViewSize(tvTitle1,16);
        ViewCalculateUtil.setTextViewSize(tvTitle2,13);
    }

    @Override
    protected void initData() {
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbar.setTitle("修改群标签");
        // The left toolbar action only finishes the activity; no result is returned.
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
