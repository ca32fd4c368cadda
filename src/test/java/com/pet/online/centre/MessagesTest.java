/*
 * Covers the messages tab of the main screen. openMessages opens the app through the my tab, waits
 * for the sticky location event on the EventBus, switches to the messages tab and finds the
 * PetMassageFragment among the activity's fragments. The fragment's root view comes back through a
 * one-element array so the tests can query it. Tests check the message rows and friend groups on
 * the two tabs of tab_steward, and that a user signed in nearby appears on the find-friend screen.
 * setUp fixes a location through system properties, and tearDown clears them.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.event.PetLoactionEvent;
import com.pet.online.fragments.PetMassageFragment;
import com.pet.online.fragments.massage.activity.PetSelectFriendActivity;
import com.pet.online.login.bean.UserAccount;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages tab: the message rows, the friend groups, people nearby. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        begin();
        // a place of this test's own, so that the people signed in here are the nearest ones
        System.setProperty("pet.location.lat", "45.7500");
        System.setProperty("pet.location.lng", "126.6300");
    }

    @After
    public void tearDown() {
        // Clearing both properties keeps the fixed location from leaking into test classes that
        // run later in the same JVM.
        System.clearProperty("pet.location.lat");
        System.clearProperty("pet.location.lng");
    }

    /** Starts the app (its location arrives), signs the phones in, and opens the messages tab. */
    private static PetMassageFragment openMessages(View[] tabRoot) {
        androidx.fragment.app.FragmentActivity main = openMyTab().requireActivity();
        // The location is posted as a sticky event; waiting for it means a position is already
        // known when the messages tab opens.
        TestBackend.idleUntil("the location", () -> EventBus.getDefault().getStickyEvent(PetLoactionEvent.class) != null);
        click(main.findViewById(R.id.rb_massage));
        PetMassageFragment messages = null;
        // If several PetMassageFragment instances are attached, the last one in the manager's list
        // is kept; if there are none, assertNotNull fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetMassageFragment) {
                messages = (PetMassageFragment) f;
            }
        }
        assertNotNull(messages);
        tabRoot[0] = messages.requireView();
        return messages;
    }

    @Test
    public void theMessagesAndFriendsPagesShowTheirRows() {
        View[] root = new View[1];
        openMessages(root);
        RecyclerView rows = root[0].findViewById(R.id.recyclerView_message);
        // The list needs an adapter and at least 10 rows before the checks go on.
        TestBackend.idleUntil("the messages", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 10);
        // The add-friend icon is hidden on the first tab and shows only once the second, friends,
        // tab is selected.
        assertEquals(View.GONE, root[0].findViewById(R.id.iv_add_buddy).getVisibility());

        ((TabLayout) root[0].findViewById(R.id.tab_steward)).getTabAt(1).select();
        assertEquals(View.VISIBLE, root[0].findViewById(R.id.iv_add_buddy).getVisibility());
        // The expandable list may not exist yet, so each poll looks it up again and checks for an
        // adapter before counting groups.
        TestBackend.idleUntil("the friend groups", () -> {
            ExpandableListView groups = root[0].findViewById(R.id.exp_listview_comm);
            return groups != null && groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() > 0;
        });
    }

    @Test
    public void peopleNearbyAreFoundFromTheFriendsPage() {
        View[] root = new View[1];
        openMessages(root);
        // Two phones are signed in after the tab opens; only the first is looked for by nickname
        // on the nearby list.
        UserAccount neighbour = TestBackend.signIn(newPhone());
        TestBackend.signIn(newPhone());

        ((TabLayout) root[0].findViewById(R.id.tab_steward)).getTabAt(1).select();
        click(root[0].findViewById(R.id.iv_add_buddy));
        Intent intent = nextStarted();
        assertEquals(PetSelectFriendActivity.class.getName(), intent.getComponent().getClassName());
        PetSelectFriendActivity find = Robolectric.buildActivity(PetSelectFriendActivity.class, intent).setup().get();
        // The nearby list sits in one of the find screen's fragments, so every fragment that has a
        // view is searched for the neighbour's nickname.
        TestBackend.idleUntil("the people nearby", () -> {
            for (Fragment f : find.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && findInList(f.getView().findViewById(R.id.recycl_calendar), neighbour.getNickName()) != null) {
                    return true;
                }
            }
            return false;
        });
    }
}
