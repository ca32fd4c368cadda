/*
 * Group management screen: it sets the toolbar title, a right-hand "完成" action and a back action,
 * and sizes seven text views to 15. Taps on four views go through onViewClicked. Only a tap on the
 * tag row opens another screen, PetQunLabelActivity; the other three taps start nothing. The
 * fields and the click handler are wired by ButterKnife.bind in onCreate.
 */
package com.pet.online.fragments.massage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.ToolBar;

public class PetQunManegeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_headImage)
    TextView tvHeadImage;
    @BindView(R.id.iv_header_pets)
    CircleImageView ivHeaderPets;
    @BindView(R.id.tvtypetitle)
    TextView tvtypetitle;
    @BindView(R.id.text_pets_cult)
    TextView textPetsCult;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_loction)
    TextView tvLoction;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_qun_manege;
    }

    @Override
    protected void initView() {
        UIUtils.getInstance(this);
        initToolbar();
        applyTextSizes();
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbar.setTitle("群管理");
        toolbar.setRightSaveTextSize(15);
        toolbar.setTitleSave("完成");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 设置文本视图字体大小
     */
    private void applyTextSizes() {
        ViewCalculateUtil.setTextViewSize(tvAddress,15);
        ViewCalculateUtil.setTextViewSize(tvLoction,15);
        ViewCalculateUtil.setTextViewSize(tvLabel,15);
        ViewCalculateUtil.setTextViewSize(tvLabelTitle,15);
        ViewCalculateUtil.setTextViewSize(tvHeadImage,15);
        ViewCalculateUtil.setTextViewSize(textPetsCult,15);
        ViewCalculateUtil.setTextViewSize(tvtypetitle,15);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the four ids in its @OnClick list;
        // this runs after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_header_pets, R.id.text_pets_cult, R.id.tv_label, R.id.tv_address})
    public void onViewClicked(View view) {
        // Stays null for every id except tv_label, so taps on iv_header_pets, text_pets_cult and
        // tv_address start nothing; tv_address has no case at all.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_header_pets:
                break;
            case R.id.text_pets_cult:
                break;
            case R.id.tv_label:
                intent = new Intent(this , PetQunLabelActivity.class);
                break;
        }
        // Only an Intent that was actually built is launched.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
