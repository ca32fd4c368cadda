/*
 * Robolectric tests for the invite-friends screen, reached through the "邀请好友" label of the my tab.
 * openInvite waits for the profile, taps the label and builds PetInviteActivity from the started
 * intent. Tests poll dialog() to see whether a PetDialog is showing or has closed. enterCode types
 * a code into the dialog the screen opens for an account that has not entered one. Switching the
 * current account with TestBackend.signIn lets one test act as the friend and then as the inviter.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.activity.PetInviteActivity;
import com.pet.online.dialog.PetDialog;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Invite friends: the code, the people I invited, entering a friend's code, sharing (label "邀请好友"). */
@RunWith(RobolectricTestRunner.class)
public class PetInviteActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    private static PetInviteActivity openInvite() {
        View tab = openMyTab().requireView();
        // The label list is only tapped once the invite-code field holds more than one character,
        // which shows that the profile has loaded.
        TestBackend.idleUntil("the profile", () -> text(tab, R.id.tv_yaoqing).length() > 1);
        RecyclerView labels = tab.findViewById(R.id.recycler_list_label);
        clickItem(findInList(labels, "邀请好友"));
        Intent intent = nextStarted();
        assertEquals(PetInviteActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PetInviteActivity.class, intent).setup().get();
    }

    /**
     * This returns the decor view of the first PetDialog whose dialog is showing, or null. Callers
     * poll it both to wait for a dialog and to wait for it to close.
     */
    private static View dialog(PetInviteActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetDialog && ((PetDialog) f).getDialog() != null && ((PetDialog) f).getDialog().isShowing()) {
                return ((PetDialog) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Enters a friend's code in the dialog the screen opens for someone who has none yet. */
    private static View enterCode(PetInviteActivity screen, String code) {
        TestBackend.idleUntil("the invitation dialog", () -> dialog(screen) != null);
        View hint = dialog(screen);
        // The same view is clicked twice: this first click reveals the edit area, checked on the
        // next line, and the second click submits the typed code.
        click(hint.findViewById(R.id.tv_edit_invite));
        assertEquals(View.VISIBLE, hint.findViewById(R.id.fl_edit).getVisibility());
        ((android.widget.EditText) hint.findViewById(R.id.et_invite)).setText(code);
        // The toast is cleared so awaitToast in the caller sees only the answer to this code.
        ShadowToast.reset();
        click(hint.findViewById(R.id.tv_edit_invite));
        return hint;
    }

    @Test
    public void aFriendEntersMyCodeAndAppearsInMyList() {
        String myPhone = newPhone();
        UserAccount me = TestBackend.signIn(myPhone);
        // Signing in the friend last makes the friend the current account, so the invite screen
        // opened next is the friend's.
        UserAccount friend = TestBackend.signIn(newPhone());
        PetInviteActivity theirs = openInvite();
        enterCode(theirs, me.getInvitationCode());
        // The dialog closing is the sign that the code was accepted.
        TestBackend.idleUntil("the code accepted", () -> dialog(theirs) == null);

        // This signs back in as the inviter to view their own list.
        TestBackend.signIn(myPhone);
        PetInviteActivity mine = openInvite();
        assertEquals(me.getInvitationCode(), text(mine, R.id.tv_code));
        ListView friends = mine.findViewById(R.id.lv_fiends);
        // The test waits until the adapter holds exactly one entry, the friend just added.
        TestBackend.idleUntil("my friends", () -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        assertNotNull(findText(friends, friend.getNickName()));
        // Tapping the friend must open their consume home page, with the friend's account id
        // passed as "uId".
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        Intent home = nextStarted();
        assertEquals(PetConsumeHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(friend.getAccountId(), home.getStringExtra("uId"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndTheDialogStays() {
        TestBackend.signIn(newPhone());
        PetInviteActivity screen = openInvite();
        // The test expects "ZZZZZZ" to match no account, so the screen refuses it and keeps the
        // dialog open.
        enterCode(screen, "ZZZZZZ");
        assertEquals("邀请码不存在", awaitToast("the refusal"));
        assertNotNull(dialog(screen));
    }

    @Test
    public void theInvitationIsSharedToWeChat() {
        TestBackend.signIn(newPhone());
        PetInviteActivity screen = openInvite();
        TestBackend.idleUntil("the invitation dialog", () -> dialog(screen) != null);
        // The code dialog is dismissed first, because dialog() returns the first showing PetDialog
        // and the share dialog could not otherwise be told apart.
        click(dialog(screen).findViewById(R.id.tv_no_invite));
        TestBackend.idleUntil("the dialog closed", () -> dialog(screen) == null);
        click(screen.findViewById(R.id.tv_invite_login));
        TestBackend.idleUntil("the share dialog", () -> dialog(screen) != null);
        ShadowToast.reset();
        click(dialog(screen).findViewById(R.id.tv_wechat));
        assertEquals("分享成功", awaitToast("the share"));
    }
}
