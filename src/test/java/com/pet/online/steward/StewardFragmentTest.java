package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The steward tab's title button: write a diary, or sign in first. */
@RunWith(RobolectricTestRunner.class)
public class StewardFragmentTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theTitleButtonOpensTheDiaryEditor() {
        signIn(newPhone());
        MainActivity main = openStewardTab();
        tap(main.findViewById(R.id.image_title_right));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DiarySendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("diary", intent.getStringExtra("type"));
    }

    @Test
    public void signedOutTheTitleButtonOpensTheLogin() {
        MainActivity main = openStewardTab();
        until("the signed-out account", () -> {
            UserAccount account = EventBus.getDefault().getStickyEvent(UserAccount.class);
            return account != null && "null".equals(account.getToken());
        });
        tap(main.findViewById(R.id.image_title_right));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
