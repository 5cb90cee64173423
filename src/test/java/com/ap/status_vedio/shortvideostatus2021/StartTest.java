/*
 * Checks the entry flow under Robolectric: the launcher intent resolves to splash, whose image
 * opens start, then start's form and its ad placements. Started intents are read from the shadow,
 * so no target activity actually runs.
 */
package com.ap.status_vedio.shortvideostatus2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensSplashWhoseImageOpensStart() {
        // setPackage limits resolution to this app's own manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(splash.class.getName(), info.activityInfo.name);

        splash activity = Robolectric.buildActivity(splash.class, launcher).setup().get();
        activity.findViewById(R.id.img).performClick();

        assertEquals(start.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that splash called finish after starting start.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextNeedsBothFieldsFilled() {
        start activity = Robolectric.buildActivity(start.class).setup().get();
        EditText name = activity.findViewById(R.id.reg_name_et);
        EditText email = activity.findViewById(R.id.reg_password_et);
        View next = activity.findViewById(R.id.next);

        // A name made only of spaces counts as empty. Both fields are expected to carry errors
        // here, even though the email field has text, and nothing starts.
        name.setText("   ");
        email.setText("user@example.com");
        next.performClick();
        assertNotNull(name.getError());
        assertNotNull(email.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        name.setText("user");
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsOnLoadAndBannerSitsInItsContainer() {
        start activity = Robolectric.buildActivity(start.class).setup().get();

        // The stub InterstitialAd posts onAdLoaded to the main looper, so this dialog is up only
        // after setup has let that task run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LinearLayout container = activity.findViewById(R.id.banner_container);
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner height is 50 dp in pixels, taken from the stub AdSize, so at density 2 it is
        // 100 px. The banner is visible because loadAd was called.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getLayoutParams().height);
    }
}
