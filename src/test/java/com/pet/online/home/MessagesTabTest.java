package com.pet.online.home;

import static com.pet.online.home.HomeTests.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.fragments.PetMassageFragment;
import com.pet.online.fragments.massage.activity.PetSelectFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab (J31): the add-friend button belongs to the friends page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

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
    public void addFriendButtonBelongsToTheFriendsPage() {
        MainActivity main = HomeTests.launch();
        main.findViewById(R.id.rb_massage).performClick();
        frames();
        View tab = tab(main, PetMassageFragment.class);
        View addFriend = tab.findViewById(R.id.iv_add_buddy);
        assertEquals(View.GONE, addFriend.getVisibility());
        TabLayout pages = tab.findViewById(R.id.tab_steward);
        pages.getTabAt(1).select();
        frames();
        assertEquals(View.VISIBLE, addFriend.getVisibility());
        addFriend.performClick();
        assertNotNull(HomeTests.started(main, PetSelectFriendActivity.class));
        pages.getTabAt(0).select();
        assertEquals(View.GONE, addFriend.getVisibility());
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        java.util.concurrent.atomic.AtomicReference<View> view = new java.util.concurrent.atomic.AtomicReference<>();
        TestBackend.idleUntil(type.getSimpleName(), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    view.set(f.getView());
                }
            }
            return view.get() != null;
        });
        return view.get();
    }
}
