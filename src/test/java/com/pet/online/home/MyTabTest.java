package com.pet.online.home;

import static com.pet.online.home.HomeTests.frames;
import static com.pet.online.home.HomeTests.text;
import static com.pet.online.home.HomeTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.CentreGetBrowseArticleListActivity;
import com.pet.online.centre.activity.HelpCenterActivity;
import com.pet.online.dialog.PetDialog;
import com.pet.online.fragments.MyFragment;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab (J28), its like breakdown (J29) and the invitation code (J30). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        HomeTests.frames();
    }

    @Test
    public void signedInProfileShowsTheAccountAndItsLabels() {
        UserAccount me = HomeTests.signIn("13900000401");
        MainActivity main = HomeTests.launch();
        main.findViewById(R.id.rb_my).performClick();
        View tab = main.findViewById(R.id.cl_content);
        waitForText(tab, "用户" + me.getNickID());
        assertEquals("ID : " + me.getNickID(), text(main, R.id.text_pet_number));
        assertEquals("这个人很懒，什么都没留下", text(main, R.id.tv_user_info));
        assertEquals(me.getInvitationCode(), text(main, R.id.tv_yaoqing));
        RecyclerView list = main.findViewById(R.id.recycler_list_label);
        waitForText(list, "添加宠物");

        HomeTests.tap(HomeTests.scrollUntil(list, "收藏"));
        assertEquals(0, HomeTests.started(main, CentreGetBrowseArticleListActivity.class).getIntExtra("layoutType", -1));
    }

    @Test
    public void signedOutProfileAsksToSignIn() {
        MainActivity main = HomeTests.launch();
        main.findViewById(R.id.rb_my).performClick();
        waitForText(main.findViewById(R.id.cl_content), "请点击登录");
        RecyclerView list = main.findViewById(R.id.recycler_list_label);
        HomeTests.tap(waitForText(list, "添加宠物"));
        assertNotNull(HomeTests.started(main, LoginActivity.class));
        // the help centre needs no account
        HomeTests.tap(HomeTests.scrollUntil(list, "帮助中心"));
        assertNotNull(HomeTests.started(main, HelpCenterActivity.class));
    }

    @Test
    public void likeBreakdownAndInvitationCode() {
        UserAccount me = HomeTests.signIn("13900000402");
        MainActivity main = HomeTests.launch();
        main.findViewById(R.id.rb_my).performClick();
        waitForText(main.findViewById(R.id.cl_content), "用户" + me.getNickID());

        main.findViewById(R.id.tv_sel_slices).performClick();
        TestBackend.idleUntil("the like breakdown", () -> favorDialog(main) != null);
        View dialog = favorDialog(main).getDialog().getWindow().getDecorView();
        waitForText(dialog, "总获赞数0");
        waitForText(dialog, "评论获赞");
        dialog.findViewById(R.id.iv_close).performClick();
        frames();

        main.findViewById(R.id.ll_yaoqing).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getInvitationCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The dialog the "my" tab shows (in its own fragment manager). */
    private static PetDialog favorDialog(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof PetDialog && ((PetDialog) f).getDialog() != null) {
                        return (PetDialog) f;
                    }
                }
            }
        }
        return null;
    }
}
