/*
 * Lets a user pick one pet type and any number of tags, then submits them for the account
 * identified by the "token" intent extra. On start the tag list is fetched, and each tag becomes a
 * tappable TextView in the word-wrap layout whose selected state lives in its PetTagBean flag. The
 * three type checkboxes act as radio buttons and write a code into selectType. On submit the
 * flagged tag ids are joined into a comma list and sent with selectType and the token. The screen
 * then finishes, setting RESULT_OK only on status "2000".
 */
package com.pet.online.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetTagBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.SelectPetTagListLoad;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.WordWrapView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyHomeActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Sent as the type unless a checkbox is checked first; the checkbox handler replaces it with
     * "1", "2" or "3".
     */
    private String selectType = "猫";
    private CheckBox[] typeCheckBox = new CheckBox[3];
    /**
     * Receives "id," pairs during a submit tap; the trailing comma is cut off in onClick before
     * sending.
     */
    private StringBuffer idBuffer = new StringBuffer();
    private Button submitButton;
    /**
     * Filled from the server response; each bean's flag is the selection state that its tag view
     * toggles and that a submit reads back.
     */
    private List<PetTagBean> petTagBeans = new ArrayList<>();
    private String token;
    private WordWrapView wordWrapView;
    private WaitDialog waitDialog;

    @Override
    protected void initData() {
        // Authorises both the tag-list request and the submit request; it is null if the caller
        // passed no such extra.
        token = getIntent().getStringExtra("token");
    }

    @Override
    protected void initView() {
        bindViews();
        bindListener();
        // Views and listeners must exist before loading, because the load callback adds tag views
        // to wordWrapView.
        loadPetTagData(token);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_home;
    }

    private void bindViews() {
        typeCheckBox[0] = findViewById(R.id.check_view_catadog);
        typeCheckBox[1] = findViewById(R.id.check_view_cat);
        typeCheckBox[2] = findViewById(R.id.check_view_dog);
        submitButton = (Button) findViewById(R.id.but_accs);
        wordWrapView = (WordWrapView) findViewById(R.id.wordVrapview_myhome);
    }

    private void bindListener() {
        submitButton.setOnClickListener(this);
        typeCheckBox[0].setOnCheckedChangeListener(this);
        typeCheckBox[1].setOnCheckedChangeListener(this);
        typeCheckBox[2].setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.but_accs) {
            collectCheckedBoxTagIds();
            int length = idBuffer.length();
            // With no tag flagged the buffer stays empty, so the user is asked to choose a tag and
            // nothing is sent.
            if (TextUtils.isEmpty(idBuffer.toString()) || length < 1) {
                CustomToastUtil.showToastText(this, "请选择标签");
                return;
            }
            showWaitDialog();
            String dataStr = idBuffer.toString();
            // Strips the trailing comma left by collectCheckedBoxTagIds: for "3,7," lastIndexOf
            // gives 3 and substring(0, 3) yields "3,7". Only that method appends, always as an id
            // plus a comma, so a non-empty buffer ends with a comma and endIndex is never -1.
            int endIndex = dataStr.lastIndexOf(",");
            String subString = dataStr.substring(0, endIndex);
            submitPetTagData(subString, selectType, token);
        }
    }


    /**
     * Only status "2000" counts as success. Any other status shows the server message and, like
     * an error, closes the screen without setting a result, so the caller sees no RESULT_OK.
     */
    private void submitPetTagData(String subString, String selectType, String token) {
        SelectPetTagListLoad.getInstance()
                .addPetAccountTag(subString, selectType, token)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> baseBaenResult) {
                        // The dialog was created and shown in onClick before this request, so it
                        // is non-null here.
                        waitDialog.dismiss();
                        if ("2000".equals(baseBaenResult.getStatus())) {
                            setResult(RESULT_OK);
                        } else {
                            CustomToastUtil.showToastText(MyHomeActivity.this, baseBaenResult.getMsg());
                        }
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        waitDialog.dismiss();
                        finish();
                        LogUtil.log("wh", " throwable =" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking the other two boxes fires this listener again with b false, which changes
        // nothing, so the calls do not recurse. Unchecking the checked box leaves the last
        // selectType in place.
        if (compoundButton.getId() == R.id.check_view_catadog) {
            if (b) {
                typeCheckBox[1].setChecked(false);
                typeCheckBox[2].setChecked(false);
                selectType = "1";
            }
        } else if (compoundButton.getId() == R.id.check_view_cat) {
            if (b) {
                typeCheckBox[0].setChecked(false);
                typeCheckBox[2].setChecked(false);
                selectType = "2";
            }
        } else if (compoundButton.getId() == R.id.check_view_dog) {
            if (b) {
                typeCheckBox[0].setChecked(false);
                typeCheckBox[1].setChecked(false);
                selectType = "3";
            }
        }
    }


    private void loadPetTagData(String token) {
        showWaitDialog();
        SelectPetTagListLoad.getInstance()
                .selectPetTagList(token)
                .subscribe(new Action1<BaseBaenResult<List<PetTagBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<PetTagBean>> listBaseBaenResult) {
                        waitDialog.dismiss();
                        // Tags are appended to the list, and addTagView builds a view for every
                        // entry in it.
                        if (listBaseBaenResult.getStatus().equals("2000")) {
                            petTagBeans.addAll(listBaseBaenResult.getData());
                            addTagView();
                        } else {
                            CustomToastUtil.showToastText(MyHomeActivity.this, listBaseBaenResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error no tags are added, so a later submit can only report that no
                        // tag was chosen.
                        waitDialog.dismiss();
                        LogUtil.log("wh", " throwable =" + throwable.getMessage());
                    }
                });
    }

    private void addTagView() {
        // With an empty list no views are added.
        if (petTagBeans.size() <= 0) {
            return;
        }
        for (int i = 0; i < petTagBeans.size(); i++) {
            TextView textView = new TextView(getApplicationContext());
            textView.setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.login_login_home_pettype_backg));
            textView.setTextColor(getResources().getColor(R.color.zhuti_list_item_text_color));
            textView.setTextSize(14);
            textView.setText(petTagBeans.get(i).getTagName());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A final copy of i, so the listener can reach its own bean after the loop moves on.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {

                // Per-view tap counter whose parity decides the action. Example: the first tap
                // (count 0) sets the flag and shows white text, the second (count 1) clears it,
                // and the third selects it again.
                int count = 0;

                @Override
                public void onClick(View v) {
                    if (count % 2 == 0) {
                        petTagBeans.get(finalI).setFlag(true);
                        textView.setBackgroundResource(R.drawable.login_login_backg);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        petTagBeans.get(finalI).setFlag(false);
                        textView.setBackgroundResource(R.drawable.login_login_home_pettype_backg);
                        textView.setTextColor(getResources().getColor(R.color.zhuti_list_item_text_color));
                    }
                    count++;
                }
            });
            wordWrapView.addView(textView);
        }
    }

    /**
     * Appends "id," for every flagged tag in list order; for example, flags on ids 3 and 7 give
     * "3,7,". It adds to whatever the buffer already holds.
     */
    private void collectCheckedBoxTagIds() {
        for (int i = 0; i < petTagBeans.size(); i++) {
            if (petTagBeans.get(i).isFlag()) {
                idBuffer.append(petTagBeans.get(i).getId());
                idBuffer.append(",");
            }
        }
    }

    private void showWaitDialog() {
        // Created lazily and reused, so both requests share one dialog and their callbacks dismiss
        // that same instance.
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        waitDialog.show();
    }
}
