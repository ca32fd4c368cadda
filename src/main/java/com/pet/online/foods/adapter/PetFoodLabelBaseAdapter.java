/*
 * A single vlayout delegate section built from fragment_pet_food_label. Each bind sizes the inner
 * GridView from UIUtils scales and fills it with a new PetFoodLabelAdapter over the same labels
 * and icons. In select mode 0 it also wires a four-button radio group that reports a category name
 * and number; any other mode hides that group. Grid taps and radio changes both go to the one
 * OnCheckeChangerListener. Its field is read when the event fires, so setListener may be called
 * before or after binding.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class PetFoodLabelBaseAdapter extends BaseDelegeteAdapter {

    private OnCheckeChangerListener listener;
    private String[] labels;
    /**
     * Only 0 turns on the radio group; every other value hides it.
     */
    private int selectMode;
    private Context context;
    private TypedArray iconArray;

    public PetFoodLabelBaseAdapter(Context context, LayoutHelper layoutHelper, TypedArray iconArray, String[] labels, int selectMode, int itemViewType) {
        super(context, layoutHelper, R.layout.fragment_pet_food_label, itemViewType);
        this.context = context;
        this.labels = labels;
        this.iconArray = iconArray;
        this.selectMode = selectMode;
        // The return value is discarded; onBindViewHolder later reads scale factors through
        // UIUtils.requireInstance without passing a context.
        UIUtils.getInstance(context);
    }

    public void setListener(OnCheckeChangerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GridView gridView = holder.findView(R.id.pet_grid);
        float hScale = UIUtils.requireInstance().getHeightScale();
        float wScale = UIUtils.requireInstance().getWidthScale();
        LinearLayout.LayoutParams divderParam = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // The height is 70 scaled units and each side margin is 11. For example, hScale 2 and
        // wScale 1.5 give a height of 140 and margins of 16.
        divderParam.height = (int) (70 * hScale);
        divderParam.leftMargin = divderParam.rightMargin = (int) (11 * wScale);
        gridView.setLayoutParams(divderParam);
        // A new label adapter is attached on every bind, so the grid always reflects the current
        // labels and icons arrays.
        gridView.setAdapter(new PetFoodLabelAdapter(labels, iconArray, context));
        RadioGroup radioGroup = holder.findView(R.id.main_radiogroup);
        if (selectMode == 0) {
            RadioButton meatCheck = holder.findView(R.id.food_radiobutton_meat);
            RadioButton vegetable = holder.findView(R.id.food_radiobutton_vegetable);
            RadioButton pastry = holder.findView(R.id.food_radiobutton_pastry);
            RadioButton gruel = holder.findView(R.id.food_radiobutton_gruel);

            ViewCalculateUtil.setTextViewSize(meatCheck, 14);
            ViewCalculateUtil.setTextViewSize(vegetable, 14);
            ViewCalculateUtil.setTextViewSize(pastry, 14);
            ViewCalculateUtil.setTextViewSize(gruel, 14);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (listener == null)
                        return;
                    // The switch reads the group's checked id rather than the callback argument.
                    // The numbers are meat 1, pastry 2, vegetable 3 and gruel 4, whatever order
                    // the cases appear in. An id matching no case, such as after the check is
                    // cleared, reports nothing.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.food_radiobutton_meat:
                            listener.onLabelChecked("肉类", 1);
                            break;
                        case R.id.food_radiobutton_gruel:
                            listener.onLabelChecked("粥类", 4);
                            break;
                        case R.id.food_radiobutton_pastry:
                            listener.onLabelChecked("糕点", 2);
                            break;
                        case R.id.food_radiobutton_vegetable:
                            listener.onLabelChecked("蔬菜", 3);
                            break;
                    }
                }
            });
        } else
            radioGroup.setVisibility(View.GONE);
        // position here is the tapped cell's index in labels. It is passed as the flag argument of
        // onItemClick4.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null)
                    listener.onItemClick4(view, position);
            }
        });
    }

    /**
     * No constructor binds these fields; they are filled only if the generated binding class is
     * invoked on an instance.
     */
    static class ViewHolder {
        @BindView(R.id.food_radiobutton_meat)
        RadioButton foodRadiobuttonMeat;
        @BindView(R.id.food_radiobutton_vegetable)
        RadioButton foodRadiobuttonVegetable;
        @BindView(R.id.food_radiobutton_pastry)
        RadioButton foodRadiobuttonPastry;
        @BindView(R.id.food_radiobutton_gruel)
        RadioButton foodRadiobuttonGruel;
    }

    /**
     * onLabelChecked gets the category text and its number 1 to 4. onItemClick4 gets the tapped
     * grid cell and its index.
     */
    public interface OnCheckeChangerListener {
        void onLabelChecked(String checkedLabel, int flag);

        void onItemClick4(View view, int flag);
    }
}
