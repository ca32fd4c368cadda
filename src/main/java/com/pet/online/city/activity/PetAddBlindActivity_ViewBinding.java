/*
 * Binds the widget fields of a PetAddBlindActivity to the views with matching ids under a root
 * view, and wires click handling for three of them. The constructor looks up each id in turn,
 * checks its type and stores the view in the activity. The birthday, quyu and quyu1 views also get
 * a debouncing click listener that forwards to the activity's onViewClicked. unbind reverses this:
 * it nulls the fields it set and detaches the three listeners, and it can succeed once per
 * binding, so the activity's fields are valid only between the constructor and unbind.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.PetGridView;
import com.pet.online.view.PetListView;
import com.pet.online.view.ToolBar;

/**
 * Implements Unbinder so the owner can keep this binding and release all of its view references
 * with a single call when the activity's views go away.
 */
public class PetAddBlindActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is what makes a
     * second unbind call throw.
     */
    private PetAddBlindActivity target;
    /**
     * Kept separately from target.textBirthday so unbind can still reach the view to remove its
     * listener; the next two fields play the same role for their views.
     */
    private View textBirthdayView;
    private View textQuyuView;
    private View textQuyu1View;

    /**
     * Must run on the main thread because it attaches listeners to views. source is the root whose
     * descendants are searched. Every lookup is required, so a missing id or a view of another
     * class throws IllegalStateException and stops binding at that point, leaving earlier fields
     * set and later ones untouched.
     */
    @UiThread
    public PetAddBlindActivity_ViewBinding(final PetAddBlindActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views, which need the raw View both for casting and for
        // keeping a reference in this binding.
        View view;
        // The quoted description appears only in the exception message when the view is missing or
        // has the wrong type; for example, a layout without R.id.toolbar fails here before any
        // other field is bound.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.petGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid_view, "field 'petGridView'", PetGridView.class);
        target.tvnicktitle = Utils.findRequiredViewAsType(source, R.id.tvnicktitle, "field 'tvnicktitle'", TextView.class);
        target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.switchType = Utils.findRequiredViewAsType(source, R.id.switch_type, "field 'switchType'", MySwitchView.class);
        target.tvtypetitle = Utils.findRequiredViewAsType(source, R.id.tvtypetitle, "field 'tvtypetitle'", TextView.class);
        target.textPetsCult = Utils.findRequiredViewAsType(source, R.id.text_pets_cult, "field 'textPetsCult'", TextView.class);
        target.tvbrothtitle = Utils.findRequiredViewAsType(source, R.id.tvbrothtitle, "field 'tvbrothtitle'", TextView.class);
        // Found as a plain View rather than with findRequiredViewAsType, so the same reference can
        // be cast for the field, stored in textBirthdayView and given a listener. The description
        // names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.text_birthday, "field 'textBirthday' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws if it is not, so the
        // listener below is attached only to a view that passed the check.
        target.textBirthday = Utils.castView(view, R.id.text_birthday, "field 'textBirthday'", TextView.class);
        textBirthdayView = view;
        // DebouncingOnClickListener ignores further clicks on any view that uses it until the
        // current click is handled and a re-enable posted to the main thread runs. A fast double
        // tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through, so one handler on the activity serves all three
                // clickable views and learns which one fired. The anonymous listener captures
                // target, which is why unbind must remove it.
                target.onViewClicked(clickedView);
            }
        });
        target.checkboxBir = Utils.findRequiredViewAsType(source, R.id.checkbox_bir, "field 'checkboxBir'", CheckBox.class);
        target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
        target.switchSex = Utils.findRequiredViewAsType(source, R.id.switch_sex, "field 'switchSex'", MySwitchView.class);
        target.tvMianyi = Utils.findRequiredViewAsType(source, R.id.tv_mianyi, "field 'tvMianyi'", TextView.class);
        target.switchMianyi = Utils.findRequiredViewAsType(source, R.id.switch_mianyi, "field 'switchMianyi'", MySwitchView.class);
        target.tvQuchong = Utils.findRequiredViewAsType(source, R.id.tv_quchong, "field 'tvQuchong'", TextView.class);
        target.switchQuchong = Utils.findRequiredViewAsType(source, R.id.switch_quchong, "field 'switchQuchong'", MySwitchView.class);
        target.rvQuchong = Utils.findRequiredViewAsType(source, R.id.rv_quchong, "field 'rvQuchong'", RelativeLayout.class);
        target.tvPeidui = Utils.findRequiredViewAsType(source, R.id.tv_peidui, "field 'tvPeidui'", TextView.class);
        target.etYaoqiou = Utils.findRequiredViewAsType(source, R.id.et_yaoqiou, "field 'etYaoqiou'", EditText.class);
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
        target.textNumber2 = Utils.findRequiredViewAsType(source, R.id.text_number2, "field 'textNumber2'", TextView.class);
        target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
        target.tvJueyu = Utils.findRequiredViewAsType(source, R.id.tv_jueyu, "field 'tvJueyu'", TextView.class);
        target.switchJueyu = Utils.findRequiredViewAsType(source, R.id.switch_jueyu, "field 'switchJueyu'", MySwitchView.class);
        target.tvJiankang = Utils.findRequiredViewAsType(source, R.id.tv_jiankang, "field 'tvJiankang'", TextView.class);
        target.switchJiankang = Utils.findRequiredViewAsType(source, R.id.switch_jiankang, "field 'switchJiankang'", MySwitchView.class);
        target.tvPetInfo = Utils.findRequiredViewAsType(source, R.id.tv_pet_info, "field 'tvPetInfo'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", EditText.class);
        target.tvIphone = Utils.findRequiredViewAsType(source, R.id.tv_iphone, "field 'tvIphone'", TextView.class);
        target.textIphone = Utils.findRequiredViewAsType(source, R.id.text_iphone, "field 'textIphone'", EditText.class);
        target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
        // Same pattern as the birthday view: one lookup is shared by the field, the retained
        // reference and the listener.
        view = Utils.findRequiredView(source, R.id.text_quyu, "field 'textQuyu' and method 'onViewClicked'");
        target.textQuyu = Utils.castView(view, R.id.text_quyu, "field 'textQuyu'", TextView.class);
        textQuyuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
        target.etYuanyin = Utils.findRequiredViewAsType(source, R.id.et_yuanyin, "field 'etYuanyin'", EditText.class);
        target.textYuanyinNumber = Utils.findRequiredViewAsType(source, R.id.text_yuanyin_number, "field 'textYuanyinNumber'", TextView.class);
        target.textYuanyinNumber2 = Utils.findRequiredViewAsType(source, R.id.text_yuanyin_number2, "field 'textYuanyinNumber2'", TextView.class);
        target.tvTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_tiaojian, "field 'tvTiaojian'", TextView.class);
        target.etTiaojian = Utils.findRequiredViewAsType(source, R.id.et_tiaojian, "field 'etTiaojian'", EditText.class);
        target.textTiaojianNumber = Utils.findRequiredViewAsType(source, R.id.text_tiaojian_number, "field 'textTiaojianNumber'", TextView.class);
        target.textTiaojianNumber2 = Utils.findRequiredViewAsType(source, R.id.text_tiaojian_number2, "field 'textTiaojianNumber2'", TextView.class);
        // The field name and id differ here: listView is bound to R.id.plv_tiaojian, so renaming
        // either side must keep this line in step.
        target.listView = Utils.findRequiredViewAsType(source, R.id.plv_tiaojian, "field 'listView'", PetListView.class);
        target.llSonyang = Utils.findRequiredViewAsType(source, R.id.ll_sonyang, "field 'llSonyang'", LinearLayout.class);
        target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
        target.llXiangqin = Utils.findRequiredViewAsType(source, R.id.ll_xiangqin, "field 'llXiangqin'", LinearLayout.class);
        target.tvQuyu1 = Utils.findRequiredViewAsType(source, R.id.tv_quyu1, "field 'tvQuyu1'", TextView.class);
        // Third and last clickable view; like the other two, it forwards to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.text_quyu1, "field 'textQuyu1' and method 'onViewClicked'");
        target.textQuyu1 = Utils.castView(view, R.id.text_quyu1, "field 'textQuyu1'", TextView.class);
        textQuyu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'etAddress1'", EditText.class);
        target.llAgre = Utils.findRequiredViewAsType(source, R.id.ll_agre, "field 'llAgre'", LinearLayout.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        target.switchFree = Utils.findRequiredViewAsType(source, R.id.switch_free, "field 'switchFree'", MySwitchView.class);
        target.tvIphone1 = Utils.findRequiredViewAsType(source, R.id.tv_iphone1, "field 'tvIphone1'", TextView.class);
        target.textIphone1 = Utils.findRequiredViewAsType(source, R.id.text_iphone1, "field 'textIphone1'", EditText.class);
        target.rlIphone1 = Utils.findRequiredViewAsType(source, R.id.rl_iphone1, "field 'rlIphone1'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvWeixing1 = Utils.findRequiredViewAsType(source, R.id.tv_weixing1, "field 'tvWeixing1'", TextView.class);
        target.textWeixing1 = Utils.findRequiredViewAsType(source, R.id.text_weixing1, "field 'textWeixing1'", EditText.class);
        target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", RelativeLayout.class);
        target.rlWeixing1 = Utils.findRequiredViewAsType(source, R.id.rl_weixing1, "field 'rlWeixing1'", RelativeLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides this to call it; otherwise the listeners and
     * fields would stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local and the field cleared before any other work, so a repeated call finds
        // null and throws instead of clearing twice.
        PetAddBlindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity holds no view
        // references after unbinding. A field added to the constructor needs a matching line here.
        target.toolbar = null;
        target.petGridView = null;
        target.tvnicktitle = null;
        target.textNickname = null;
        target.tvType = null;
        target.switchType = null;
        target.tvtypetitle = null;
        target.textPetsCult = null;
        target.tvbrothtitle = null;
        target.textBirthday = null;
        target.checkboxBir = null;
        target.tvSexTitle = null;
        target.switchSex = null;
        target.tvMianyi = null;
        target.switchMianyi = null;
        target.tvQuchong = null;
        target.switchQuchong = null;
        target.rvQuchong = null;
        target.tvPeidui = null;
        target.etYaoqiou = null;
        target.textNumber = null;
        target.textNumber2 = null;
        target.tvTijiao = null;
        target.tvJueyu = null;
        target.switchJueyu = null;
        target.tvJiankang = null;
        target.switchJiankang = null;
        target.tvPetInfo = null;
        target.tvNick = null;
        target.textName = null;
        target.tvIphone = null;
        target.textIphone = null;
        target.tvQuyu = null;
        target.textQuyu = null;
        target.tvAddress = null;
        target.etAddress = null;
        target.tvYuanyin = null;
        target.etYuanyin = null;
        target.textYuanyinNumber = null;
        target.textYuanyinNumber2 = null;
        target.tvTiaojian = null;
        target.etTiaojian = null;
        target.textTiaojianNumber = null;
        target.textTiaojianNumber2 = null;
        target.listView = null;
        target.llSonyang = null;
        target.tvTitles = null;
        target.llXiangqin = null;
        target.tvQuyu1 = null;
        target.textQuyu1 = null;
        target.tvAddress1 = null;
        target.etAddress1 = null;
        target.llAgre = null;
        target.tvFree = null;
        target.switchFree = null;
        target.tvIphone1 = null;
        target.textIphone1 = null;
        target.rlIphone1 = null;
        target.rlContent = null;
        target.tvWeixing1 = null;
        target.textWeixing1 = null;
        target.rvFree = null;
        target.rlWeixing1 = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable. The retained views are then nulled so this binding does not
        // hold them either.
        textBirthdayView.setOnClickListener(null);
        textBirthdayView = null;
        textQuyuView.setOnClickListener(null);
        textQuyuView = null;
        textQuyu1View.setOnClickListener(null);
        textQuyu1View = null;
    }
}
