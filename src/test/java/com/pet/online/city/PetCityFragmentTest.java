package com.pet.online.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.activity.TheDoorToFeedActivity;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.fragments.home_fragment.PetCityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pet-city home column (J1) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PetCityFragmentTest {

    @Before
    public void setUp() {
        CityTests.reset();
    }

    @Test
    public void showsFostersHelpBannerAndLocalArticlesFromTheServer() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView list = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("fosters, banner and articles", () -> {
            CityTests.layout(list);
            return CityTests.shows(list, "小橘") && CityTests.shows(list, "黄浦区新开一家宠物友好咖啡馆")
                    && CityTests.shows(list, "昨晚在徐家汇附近走失");
        });
        CityTests.click(CityTests.text(list, "小橘"));
        Intent intent = CityTests.started(home, PetBlindDetailActivity.class);
        assertEquals(1, intent.getIntExtra("viewType", 0));
        assertEquals("1001", intent.getStringExtra("fosterId"));
    }

    @Test
    public void titleLabelsAndBannerOpenTheirScreens() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView list = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("the column", () -> CityTests.shows(list, "我要送养")
                && CityTests.shows(list, "昨晚在徐家汇附近走失"));

        CityTests.click(CityTests.find(list, "我要送养"));
        CityTests.started(home, LoginActivity.class);
        CityTests.signIn();
        CityTests.click(CityTests.find(list, "我要送养"));
        assertEquals(2, CityTests.started(home, Activity_XieYi.class).getIntExtra("viewType", 0));
        CityTests.click(CityTests.find(list, "宠物领养"));
        assertEquals(1, CityTests.started(home, PetBlindDateActivity.class).getIntExtra("viewType", 0));

        CityTests.tapItem(CityTests.find(list, "上门喂养"));
        CityTests.started(home, TheDoorToFeedActivity.class);
        CityTests.tapItem(CityTests.find(list, "相亲"));
        assertEquals(2, CityTests.started(home, PetBlindDateActivity.class).getIntExtra("viewType", 0));

        CityTests.click(CityTests.find(list, "昨晚在徐家汇附近走失"));
        Intent help = CityTests.started(home, PetTonchengHelperDetailActivity.class);
        assertEquals("801", help.getStringExtra("id"));
        assertEquals(0, help.getIntExtra("viewType", -1));
    }
}
