package com.pet.online.steward;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;
import com.pet.online.steward.bean.PetPlanAddPlanRequest;
import com.pet.online.steward.load.PetCalendarLoad;
import com.pet.online.steward.store.PetStoreAllHomeActivty;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

/** Shared steps of the steward tests: phones, a pet, plans, and view lookups (sign-in: TestBackend). */
final class StewardTests {
    private static final AtomicInteger PHONES = new AtomicInteger();

    private StewardTests() {
    }

    /** A fresh phone number for each sign-in, so every test has its own account. */
    static String newPhone() {
        return "1380000" + String.format("%04d", PHONES.incrementAndGet());
    }

    /** Adds a pet for the account through the app's own load, with the fields the add-pet screen sends; returns its id. */
    static String addPet(String token, String name, String nature) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("petImg", "");
        map.put("petName", name);
        map.put("petType", "1".equals(nature) ? "英短" : "金毛");
        map.put("petSex", "1");
        map.put("petNature", nature);
        map.put("petConstellation", "");
        map.put("petWeight", "4");
        map.put("petBirthday", "2020-01-01");
        map.put("petState", "1");
        map.put("petStatus", "1");
        map.put("petTime", "");
        map.put("petFood", "");
        AddCommentUps reply = await(UserPetsLoad.getInstance().addPetPets(map));
        assertEquals("2000", reply.getStatus());
        List<PetsAccountBean> pets = await(UserPetsLoad.getInstance().getPetsByAccountId(token)).getData();
        return pets.get(pets.size() - 1).getId();
    }

    /** Sets a reminder plan as the set-day screen sends it (start "yyyy-MM-dd HH:mm:ss"). */
    static void addPlan(String token, String petId, int actId, int cycleId, String startDate) {
        PetPlanAddPlanRequest request = new PetPlanAddPlanRequest();
        request.setActID(actId);
        request.setCycleID(cycleId);
        request.setId("");
        request.setIsFlag(1);
        request.setOptionType(2);
        request.setPetID(Integer.parseInt(petId));
        request.setStartDate(startDate);
        assertEquals("2000", await(PetCalendarLoad.getInstance().addPlan(token, request)).getStatus());
    }

    /** The pet's acts as the server now holds them (the request the plan page makes). */
    static List<PetActBean> acts(String token, String petId) {
        PetCalendarCycleTypeRequste request = new PetCalendarCycleTypeRequste();
        request.setPetID(Integer.parseInt(petId));
        return await(PetCalendarLoad.getInstance().getCalendarActs(token, request)).getData();
    }

    /** Clicks the view as a tap does, letting the main looper run after it (tap handlers ignore a second tap until then). */
    static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, with the clock moving a frame at a time (so layout passes and short delays run),
     * until done holds.
     */
    static void until(String what, BooleanSupplier done) {
        TestBackend.idleUntil(what, () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    /** The first reply of an app request, with the main looper run until it arrives. */
    static <T> T await(Observable<T> request) {
        AtomicReference<T> reply = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        request.subscribe(reply::set, error::set);
        TestBackend.idleUntil("a reply", () -> reply.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return reply.get();
    }

    /** The launcher with the privacy consent already given, on the steward tab. */
    static MainActivity openStewardTab() {
        AppUpgradePersistentHelper.savePersimission(RuntimeEnvironment.getApplication(), "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_steward).performClick();
        until("the steward tab", () -> main.findViewById(R.id.tab_steward) != null);
        return main;
    }

    /** The pet stores page, opened as a user does: home tab, column 同城, entry 商城. */
    static PetStoreAllHomeActivty openStores() {
        AppUpgradePersistentHelper.savePersimission(RuntimeEnvironment.getApplication(), "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home columns", () -> {
            ViewPager pager = main.findViewById(R.id.view_pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1;
        });
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        until("the city entries", () -> shows(main.getWindow().getDecorView(), "商城"));
        View entry = (View) texts(main.getWindow().getDecorView(), "商城").get(0).getParent();
        AdapterView<?> grid = (AdapterView<?>) entry.getParent();
        int position = grid.getPositionForView(entry);
        grid.performItemClick(entry, position, position);
        return startedActivity(main, PetStoreAllHomeActivty.class);
    }

    /** A topic of the steward tab's first page (管家 entries 0..6), opened from its entry. */
    static DietActivity openTopic(int entry) {
        MainActivity main = openStewardTab();
        tapEntry(main, entry);
        return startedActivity(main, DietActivity.class);
    }

    /** The steward tab's first page (管家): its entries, then the stores around. */
    static View stewardHome(MainActivity main) {
        return main.findViewById(R.id.viewPage_steward).findViewById(R.id.recyclerView_message);
    }

    /** Taps the entry of the steward tab's first page at the position (0..6 the topics, 7 the reminders). */
    static void tapEntry(MainActivity main, int entry) {
        String name = main.getResources().getStringArray(R.array.steward_type_text)[entry];
        View page = stewardHome(main);
        until("the steward entries", () -> shows(page, name));
        tap(row(texts(page, name).get(0)));
    }

    /** The steward tab's plan page (日程) once the pet's acts are shown; returns its list. */
    static View openCalendar(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_steward)).getTabAt(1).select();
        View page = main.findViewById(R.id.recycl_calendar);
        until("the acts", () -> page != null && shows(page, "洗浴"));
        return page;
    }

    /** The calendar cell of the shown month's day (cells of the months around it repeat low and high numbers). */
    static View dayCell(View page, int day) {
        List<TextView> cells = new ArrayList<>();
        for (TextView t : texts(page, String.valueOf(day))) {
            if (t.getId() == R.id.txt_day) {
                cells.add(t);
            }
        }
        return (View) cells.get(day <= 14 ? 0 : cells.size() - 1).getParent();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        Intent intent = lastStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity started last (earlier starts and the system's permission requests are passed over). */
    static Intent lastStarted(Activity from) {
        Intent last = null;
        for (Intent next = Shadows.shadowOf(from).getNextStartedActivity(); next != null;
                next = Shadows.shadowOf(from).getNextStartedActivity()) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                last = next;
            }
        }
        return last;
    }

    /** The shown views under root whose text is text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    /** The list row (RecyclerView child) that holds the view. */
    static View row(View view) {
        return row(view, RecyclerView.class);
    }

    /** The row (child of a list of the type) that holds the view. */
    static View row(View view, Class<? extends ViewGroup> list) {
        while (!list.isInstance(view.getParent())) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown views under root with the id. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> byId(View root, int id) {
        List<T> found = new ArrayList<>();
        for (View v : views(root, View.class)) {
            if (v.getId() == id && v.isShown()) {
                found.add((T) v);
            }
        }
        return found;
    }

    /** The views of the type under root. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
