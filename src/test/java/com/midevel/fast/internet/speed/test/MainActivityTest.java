package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.midevel.fast.internet.speed.test.midevel_activities.AppInformation;
import com.midevel.fast.internet.speed.test.midevel_activities.MainActivity;
import com.midevel.fast.internet.speed.test.midevel_activities.Net_ipmac_Activity;
import com.midevel.fast.internet.speed.test.midevel_activities.Speed_Test_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] rows = {
                {R.id.cardview_2, Net_ipmac_Activity.class},
                {R.id.st_setting, Speed_Test_Setting_Activity.class},
                {R.id.info_rel, AppInformation.class},
        };
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
