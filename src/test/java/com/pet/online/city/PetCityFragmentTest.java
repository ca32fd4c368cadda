package com.pet.online.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.city.activity.PetBlindDetailActivity;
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
            return CityTests.text(list, "小橘") != null && CityTests.text(list, "黄浦区新开一家宠物友好咖啡馆") != null
                    && CityTests.text(list, "昨晚在徐家汇附近走失").isShown();
        });
        CityTests.click(CityTests.text(list, "小橘"));
        Intent intent = CityTests.started(home, PetBlindDetailActivity.class);
        assertEquals(1, intent.getIntExtra("viewType", 0));
        assertEquals("1001", intent.getStringExtra("fosterId"));
    }
}
