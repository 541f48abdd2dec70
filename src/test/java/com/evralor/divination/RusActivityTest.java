/*
 * Tests RusActivity under Robolectric, with a new activity for each test. Tapping btn hides the
 * prompt views and shows the result views. Each later test taps btn first, because btnoff and
 * button start INVISIBLE. The tests reuse MainActivityTest's lookup and start helpers.
 */
package com.evralor.divination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RusActivityTest {

    private final RusActivity activity = Robolectric.buildActivity(RusActivity.class).setup().get();

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void btnSwapsPromptForADivination() {
        assertVisibility(View.VISIBLE, R.id.textDvGet, R.id.btn, R.id.adView);
        // These start INVISIBLE rather than GONE, so they still take up layout space.
        assertVisibility(View.INVISIBLE, R.id.divination, R.id.btnoff, R.id.button);
        activity.findViewById(R.id.btn).performClick();
        assertVisibility(View.INVISIBLE, R.id.textDvGet, R.id.btn);
        assertVisibility(View.VISIBLE, R.id.divination, R.id.btnoff, R.id.button);
        TextView divination = activity.findViewById(R.id.divination);
        // The text must equal one of the strings r0 through r103, which is 104 candidates.
        assertTrue(MainActivityTest.isOneOf(activity, divination.getText(), "r", 0, 103));
    }

    @Test
    public void btnoffClosesTheScreen() {
        activity.findViewById(R.id.btn).performClick();
        activity.findViewById(R.id.btnoff).performClick();
        // Only finishing is asserted here; no check is made for a started activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonOpensOtherScreenAndFinishes() {
        activity.findViewById(R.id.btn).performClick();
        activity.findViewById(R.id.button).performClick();
        MainActivityTest.assertStarted(activity, UkActivity.class);
        // Robolectric only records the intent from the click, so UkActivity is built separately to
        // show that it sets up without throwing.
        Robolectric.buildActivity(UkActivity.class).setup();
    }
}
