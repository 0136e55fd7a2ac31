package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;

import com.midevel.fast.internet.speed.test.midevel_activities.Speed_Test_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestSettingActivityTest {
    private static RadioButton button(Speed_Test_Setting_Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void pickedUnitIsStoredAndCheckedAgain() {
        Speed_Test_Setting_Activity first = Robolectric.buildActivity(Speed_Test_Setting_Activity.class).setup().get();
        assertTrue("Mbps by default", button(first, R.id.rb_Mbps).isChecked());
        button(first, R.id.rb_kBps).performClick();
        assertFalse(button(first, R.id.rb_Mbps).isChecked());
        assertEquals("kBps", RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting", Context.MODE_PRIVATE).getString("UNIT", null));

        Speed_Test_Setting_Activity again = Robolectric.buildActivity(Speed_Test_Setting_Activity.class).setup().get();
        assertTrue(button(again, R.id.rb_kBps).isChecked());
        assertFalse(button(again, R.id.rb_Mbps).isChecked());
    }

    @Test
    public void unknownStoredUnitChecksNone() {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("UNIT", "Gbps").commit();
        Speed_Test_Setting_Activity activity = Robolectric.buildActivity(Speed_Test_Setting_Activity.class).setup().get();
        for (int id : new int[]{R.id.rb_MBps, R.id.rb_kBps, R.id.rb_Mbps, R.id.rb_kbps}) {
            assertFalse(button(activity, id).isChecked());
        }
    }
}
