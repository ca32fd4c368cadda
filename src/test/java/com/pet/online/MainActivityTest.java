package com.pet.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.dialog.PetDialog;
import com.pet.online.fragments.MyFragment;
import com.pet.online.fragments.PetMassageFragment;
import com.pet.online.fragments.SelFragment;
import com.pet.online.fragments.StewardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: privacy consent, the home feed from the server, and the four bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @Test
    public void firstStartAsksConsentThenShowsTheFeedAndTheTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        TestBackend.idleUntil("the privacy dialog", () -> privacyDialog(activity) != null);
        TextView agree = privacyDialog(activity).getDialog().findViewById(R.id.tv_tonyi);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        assertEquals("1", AppUpgradePersistentHelper.getPersimission(activity));

        TestBackend.idleUntil("feed items from the server", () -> feedItems(activity) > 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.cl_content) instanceof SelFragment);

        activity.findViewById(R.id.rb_massage).performClick();
        assertShown(activity, PetMassageFragment.class);
        activity.findViewById(R.id.rb_steward).performClick();
        assertShown(activity, StewardFragment.class);
        activity.findViewById(R.id.rb_my).performClick();
        assertShown(activity, MyFragment.class);
        activity.findViewById(R.id.rb_home).performClick();
        assertShown(activity, SelFragment.class);
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        TestBackend.idleUntil(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
    }

    private static PetDialog privacyDialog(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetDialog && ((PetDialog) f).getDialog() != null) {
                return (PetDialog) f;
            }
        }
        return null;
    }

    private static int feedItems(MainActivity activity) {
        return countItems(activity.findViewById(R.id.view_pager));
    }

    private static int countItems(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                n += countItems(group.getChildAt(i));
            }
        }
        return n;
    }
}
