/*
 * Robolectric tests that drive the game's activities on the main looper and check screen text,
 * saved preferences and which activity each screen starts next. The helpers build an activity,
 * click a view a set number of times, read a TextView's text and turn the next started intent into
 * an activity class name. The "clicks" value in default shared preferences is shared state:
 * CPSPage's difficulty buttons write it and BossRoom reads it as boss health, so the boss tests
 * seed it before starting BossRoom. Timers are finished by idling the main looper for 11 seconds.
 */
package com.example.final_project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static <T extends Activity> T start(Class<T> type) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // any click.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        // The shadow pops the intent, so each call consumes one started activity and a later call
        // sees only newer ones.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Resolving through the package manager gives the class name of the activity that the
        // manifest matches for the intent.
        return activity.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launchIntentStartsCPSPage() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.final_project");
        assertEquals(CPSPage.class.getName(), launch.getComponent().getClassName());
        // Only checks that CPSPage builds when it is given the real launch intent.
        Robolectric.buildActivity(CPSPage.class, launch).setup();
    }

    @Test
    public void countsClicksForTenSeconds() {
        CPSPage page = start(CPSPage.class);
        click(page, R.id.CPSButton, 3);
        assertEquals("You have clicked 3 times.", text(page, R.id.clickCount));
        // Eleven seconds passes the ten-second countdown, so the click after "done!" must leave
        // the count at 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("done!", text(page, R.id.textViewTimer));
        click(page, R.id.CPSButton, 1);
        assertEquals("You have clicked 3 times.", text(page, R.id.clickCount));
    }

    @Test
    public void difficultySavesScaledClicks() {
        CPSPage page = start(CPSPage.class);
        click(page, R.id.CPSButton, 20);
        // Every button overwrites the saved value, so each check reads only the latest button's
        // result, scaled from the same 20 clicks.
        int[][] cases = {{R.id.buttonEasy, 10}, {R.id.buttonMed, 16}, {R.id.buttonHard, 21}};
        String[] labels = {"Easy", "Medium", "Hard"};
        for (int i = 0; i < 3; i++) {
            click(page, cases[i][0], 1);
            assertEquals("Difficulty is set to " + labels[i], text(page, R.id.textViewDif));
            assertEquals(cases[i][1], prefs().getInt("clicks", -1));
        }
    }

    @Test
    public void nextButtonsLeadToTheBoss() {
        CPSPage page = start(CPSPage.class);
        click(page, R.id.buttonForPage3, 1);
        assertEquals(ExplanationScreen.class.getName(), next(page));
        // Robolectric does not launch a recorded intent, so the next screen is built directly.
        ExplanationScreen explanation = start(ExplanationScreen.class);
        click(explanation, R.id.buttonPreBoss, 1);
        assertEquals(BossRoom.class.getName(), next(explanation));
    }

    @Test
    public void killingTheBossOpensWinLosePage() {
        prefs().edit().putInt("clicks", 2).commit();
        BossRoom boss = start(BossRoom.class);
        assertEquals("Click 2 times to kill Boss", text(boss, R.id.textViewHealth));
        // With health 2, three clicks start WinLosePage. After the timer runs out, nothing else is
        // started.
        click(boss, R.id.imageButton, 3);
        assertEquals(WinLosePage.class.getName(), next(boss));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(boss).getNextStartedActivity());
        prefs().edit().putInt("clicks", 0).commit();
        // Health 0 means a single click opens WinLosePage.
        BossRoom dead = start(BossRoom.class);
        click(dead, R.id.imageButton, 1);
        assertEquals(WinLosePage.class.getName(), next(dead));
    }

    @Test
    public void timeOutWithHealthLeftOpensLosePage() {
        prefs().edit().putInt("clicks", 3).commit();
        BossRoom boss = start(BossRoom.class);
        // Health 3 and one click leave 2, so the timeout opens LosePage. Later clicks after
        // "done!" leave the health text as it was.
        click(boss, R.id.imageButton, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("done!", text(boss, R.id.textViewTimeRe));
        assertEquals(LosePage.class.getName(), next(boss));
        click(boss, R.id.imageButton, 1);
        assertEquals("Click 2 times to kill Boss", text(boss, R.id.textViewHealth));
        LosePage lose = start(LosePage.class);
        // LosePage gets this button from the screen it inherits from WinLosePage.
        click(lose, R.id.buttonForCps, 1);
        assertEquals(CPSPage.class.getName(), next(lose));
    }

    @Test
    public void playAgainOpensCPSPage() {
        WinLosePage win = start(WinLosePage.class);
        click(win, R.id.buttonForCps, 1);
        assertEquals(CPSPage.class.getName(), next(win));
    }
}
