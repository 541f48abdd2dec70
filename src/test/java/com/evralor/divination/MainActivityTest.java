/*
 * Tests MainActivity under Robolectric, with JUnit building a new activity for each test through
 * the field initializer. They cover which views show at start, scaling while an image is pressed,
 * the yn answer and its timed hiding, and the dv and oth navigation. The two static helpers are
 * shared with RusActivityTest.
 */
package com.evralor.divination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Checks the string resources named prefix plus each number from from to to, both ends
     * included, and returns true at the first match. For example, "f", 1 and 8 checks f1 through
     * f8. A missing name gives id 0, and getString then throws instead of returning false.
     */
    static boolean isOneOf(Activity activity, CharSequence text, String prefix, int from, int to) {
        for (int i = from; i <= to; i++) {
            int id = activity.getResources().getIdentifier(prefix + i, "string", activity.getPackageName());
            if (activity.getString(id).contentEquals(text)) {
                return true;
            }
        }
        return false;
    }

    static void assertStarted(Activity activity, Class<?> started) {
        // The shadow hands back the next recorded start intent, so this needs a start to have
        // happened first.
        assertEquals(started.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true only once finish() has been called.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startScreenShowsImagesLabelsAndBanner() {
        for (int id : new int[] {R.id.dv, R.id.yn, R.id.oth, R.id.textDv, R.id.textYn, R.id.textOth, R.id.adView}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.textFast).getVisibility());
    }

    @Test
    public void pressShrinksImageAndLabelUntilUpAndStillClicks() {
        int[][] pairs = {{R.id.yn, R.id.textYn}, {R.id.dv, R.id.textDv}, {R.id.oth, R.id.textOth}};
        // Each row pairs a touch action with the expected scale in percent. DOWN and MOVE keep the
        // image and its label at 0.9, and UP restores 1.0. A delta of 0 requires exact float
        // equality.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 90}, {MotionEvent.ACTION_MOVE, 90}, {MotionEvent.ACTION_UP, 100}};
        for (int[] pair : pairs) {
            View image = activity.findViewById(pair[0]);
            for (int[] step : steps) {
                // The arguments are downTime, eventTime, action, x, y and metaState, so every
                // event is at (0,0) and time 0.
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 0, 0, 0));
                for (View view : new View[] {image, activity.findViewById(pair[1])}) {
                    assertEquals(step[1] / 100f, view.getScaleX(), 0);
                    assertEquals(step[1] / 100f, view.getScaleY(), 0);
                }
            }
        }
        // Idling the main looper runs queued main-thread work, so a click posted after ACTION_UP
        // is delivered before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap, on yn, reached its click handler and showed an answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textFast).getVisibility());
    }

    @Test
    public void ynShowsAnAnswerAndHidesItAfterThreeSeconds() throws InterruptedException {
        TextView fast = activity.findViewById(R.id.textFast);
        activity.findViewById(R.id.yn).performClick();
        assertEquals(View.VISIBLE, fast.getVisibility());
        assertTrue(isOneOf(activity, fast.getText(), "f", 1, 8));
        // The test waits half a second beyond the three-second delay, then drains the main looper
        // before checking that the answer is gone.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fast.getVisibility());
    }

    @Test
    public void dvOpensDivinationScreenWithFadeAndFinishes() {
        activity.findViewById(R.id.dv).performClick();
        // These read the enter and exit animations that the click handler passed to
        // overridePendingTransition.
        assertEquals(R.anim.alpha_anim, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.alpha_anim1, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        assertStarted(activity, RusActivity.class);
    }

    @Test
    public void othOpensOtherScreenAndFinishes() {
        activity.findViewById(R.id.oth).performClick();
        assertStarted(activity, UkActivity.class);
    }
}
