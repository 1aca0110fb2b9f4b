/*
 * Shared base for the agent tests. Before each test it builds a GameActivity and starts it fully
 * under Robolectric. It then drains the main looper so that work posted during start-up has run.
 */
package com.lannorio.rocketi18n;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evrivel.ue4.GameActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application and GameActivity as the start creates them; the agents come from their config keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class Started {
    protected Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
    }

    /**
     * Runs the tasks already due on the main looper without advancing its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
