/*
 * Lets the user pick a pet brand from a cat tab and a dog tab, each a PetBrandFragment, or type a
 * brand by hand. initData reads the "tag" extra and initView opens the matching tab. The edit-food
 * text opens an input dialog whose confirm button posts the entered text with that tag on
 * EventBus, sets RESULT_OK and closes the screen.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.fragment.PetBrandFragment;
import com.pet.online.centre.fragment.PetViewPageAdapter;
import com.pet.online.dialog.DialogHint;
import com.pet.online.event.PetBrandEvent;
import com.pet.online.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PetBrandActivity extends BaseActivity {
    @BindView(R.id.tl_pet_brand)
    TabLayout tlPetBrand;
    @BindView(R.id.rv_pet_brand)
    RelativeLayout rvPetBrand;
    @BindView(R.id.vp_pet_brand)
    ViewPager vpPetBrand;
    private String editedText;
    /**
     * Use 1 for the cat tab and 2 for the dog tab. This value picks the first tab shown and is
     * sent along with the typed brand.
     */
    private int tabTag = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_brand;
    }

    @Override
    protected void initData() {
        tabTag = getIntent().getIntExtra("tag", 1);

    }

    @Override
    protected void initView() {
        //集合
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PetBrandFragment.newInstance(1));
        fragments.add(PetBrandFragment.newInstance(2));

        List<String> titless = new ArrayList<>();
        titless.add("猫猫");
        titless.add("狗狗");

        // These two listeners keep tab taps and swipes in step in both directions.
        tlPetBrand.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpPetBrand));
        vpPetBrand.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlPetBrand));
        vpPetBrand.setAdapter(new PetViewPageAdapter(getSupportFragmentManager(), titless, fragments));
        //设置默认选中的
        int currentIndex = tabTag - 1;
        vpPetBrand.setCurrentItem(currentIndex);
        tlPetBrand.getTabAt(currentIndex).select();
    }

    @OnClick({R.id.iv_pet_brand_return, R.id.tv_pet_edit_food})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_pet_brand_return:
                finish();
                break;
            case R.id.tv_pet_edit_food:
                DialogHint dialog = new DialogHint(this);
                dialog.setTitleRes(R.string.pet_brand);
                dialog.setLeftRes(R.string.pet_canl);
                dialog.setRightRes(R.string.ok);
                dialog.showInputMode();
                dialog.setClickListener(new DialogHint.OnDialogClickListener() {
                    @Override
                    public void setOnClickListenerLefit(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnClickListenerRight(View view) {
                        //获取编辑的品牌
                        editedText = dialog.getInputText();
                        // The event carries tabTag as read from the intent; swiping between tabs
                        // does not change it.
                        EventBus.getDefault().post((new PetBrandEvent(editedText, tabTag)));
                        dialog.dismiss();
                        Utils.hideSoftInput(PetBrandActivity.this);
                        //设置返回码
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                dialog.show();
                break;
        }
    }
}
