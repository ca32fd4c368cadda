/*
 * Tests MyFragment, the "my" tab, reached through openMyTab. When signed in, the header fills from
 * the server; the invitation-code field holding more than one character marks that reply, and
 * every signed-in test waits for it before acting. The tests also cover the signed-out header and
 * labels, the likes dialog, copying the invitation code to the clipboard, and the activity each
 * label in the grid starts. The likes dialog is found by the dialog helper among the fragment's
 * child fragments.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.CentreGetBrowseArticleListActivity;
import com.pet.online.centre.activity.HelpCenterActivity;
import com.pet.online.centre.activity.MyCommentActivity;
import com.pet.online.centre.activity.MyShenqinActivity;
import com.pet.online.centre.activity.PetInviteActivity;
import com.pet.online.centre.activity.PetMyDoorActivity;
import com.pet.online.centre.activity.PetMyTieziActivity;
import com.pet.online.centre.bean.PetAccountFavorsBean;
import com.pet.online.dialog.PetDialog;
import com.pet.online.foods.activity.PetFoodShowActivity;
import com.pet.online.fragments.MyFragment;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab: profile summary and pets, likes breakdown, copy the invitation code, and the label grid. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        begin();
    }

    @Test
    public void signedInTheTabShowsTheProfileFromTheServer() {
        UserAccount me = TestBackend.signIn(newPhone());
        MyFragment my = openMyTab();
        View root = my.requireView();
        // The profile arrives after the view exists; a tv_yaoqing text longer than one character
        // is taken as the sign that the server reply was applied.
        TestBackend.idleUntil("the profile", () -> text(root, R.id.tv_yaoqing).length() > 1);
        // A fresh account shows "用户" plus its nick ID as its name, zero groups and the default
        // signature text.
        assertEquals("用户" + me.getNickID(), text(root, R.id.tv_user_name));
        assertEquals("ID : " + me.getNickID(), text(root, R.id.text_pet_number));
        assertEquals(me.getInvitationCode(), text(root, R.id.tv_yaoqing));
        assertEquals("0", text(root, R.id.tv_group));
        assertEquals("这个人很懒，什么都没留下", text(root, R.id.tv_user_info));
        // With no pets, the pet row offers "添加宠物", which also arrives asynchronously.
        TestBackend.idleUntil("the pet row", () -> findText(root, "添加宠物") != null);
    }

    @Test
    public void signedOutTheHeaderOpensTheSignIn() {
        MyFragment my = openMyTab();
        View root = my.requireView();
        // Without a sign-in, the name reads "请点击登录" and the header starts LoginActivity.
        assertEquals("请点击登录", text(root, R.id.tv_user_name));
        click(root.findViewById(R.id.iv_my_header));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theLikesBreakdownOpensInADialog() {
        TestBackend.signIn(newPhone());
        MyFragment my = openMyTab();
        View root = my.requireView();
        TestBackend.idleUntil("the profile", () -> text(root, R.id.tv_yaoqing).length() > 1);
        click(root.findViewById(R.id.tv_sel_slices));
        // The dialog appears after a request, so the test waits for a PetDialog child fragment
        // that already has its Dialog.
        TestBackend.idleUntil("the likes dialog", () -> dialog(my) != null);
        View content = dialog(my).getDialog().getWindow().getDecorView();
        assertEquals("总获赞数0", text(content, R.id.tv_pet_name));
        ListView rows = content.findViewById(R.id.listView);
        // The breakdown has three rows, the first being comment likes, and a new account's total
        // is 0.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("评论获赞", ((PetAccountFavorsBean) rows.getAdapter().getItem(0)).getPetName());
    }

    @Test
    public void theInvitationCodeIsCopied() {
        UserAccount me = TestBackend.signIn(newPhone());
        View root = openMyTab().requireView();
        TestBackend.idleUntil("the profile", () -> text(root, R.id.tv_yaoqing).length() > 1);
        click(root.findViewById(R.id.ll_yaoqing));
        // The click copies the code shown; the clipboard's first item must hold exactly the
        // account's invitation code.
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getInvitationCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void everyLabelOpensItsScreen() {
        TestBackend.signIn(newPhone());
        View root = openMyTab().requireView();
        TestBackend.idleUntil("the profile", () -> text(root, R.id.tv_yaoqing).length() > 1);
        // Each pair is a label text and the activity it must start; "收藏" and "浏览记录" both open
        // CentreGetBrowseArticleListActivity, and the label text is the assertion message, so a
        // failure names the label.
        Object[][] routes = {{"帮助中心", HelpCenterActivity.class}, {"我的帖子", PetMyTieziActivity.class},
                {"收藏", CentreGetBrowseArticleListActivity.class}, {"评论", MyCommentActivity.class},
                {"浏览记录", CentreGetBrowseArticleListActivity.class}, {"邀请好友", PetInviteActivity.class},
                {"我的作品", PetFoodShowActivity.class}, {"申请", MyShenqinActivity.class},
                {"订单", PetMyDoorActivity.class}};
        for (Object[] route : routes) {
            // The grid is looked up from the root view on every pass.
            View label = findInList(root.findViewById(R.id.recycler_list_label), (String) route[0]);
            assertNotNull(route[0].toString(), label);
            clickItem(label);
            Intent started = nextStarted();
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void signedOutOnlyTheHelpLabelOpensWithoutTheSignIn() {
        View root = openMyTab().requireView();
        RecyclerView labels = root.findViewById(R.id.recycler_list_label);
        TestBackend.idleUntil("the labels", () -> labels.getAdapter().getItemCount() > 9);
        // Signed out, the help label still opens its own screen, while "收藏" sends the user to
        // LoginActivity.
        clickItem(findInList(labels, "帮助中心"));
        assertEquals(HelpCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickItem(findInList(labels, "收藏"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Returns the first PetDialog child whose Dialog exists, or null while none is shown;
     * getDialog is null until the dialog has been created.
     */
    private static PetDialog dialog(MyFragment my) {
        for (Fragment f : my.getChildFragmentManager().getFragments()) {
            if (f instanceof PetDialog && ((PetDialog) f).getDialog() != null) {
                return (PetDialog) f;
            }
        }
        return null;
    }
}
