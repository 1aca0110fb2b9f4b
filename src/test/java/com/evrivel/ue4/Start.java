/*
 * A runnable start rather than an assertion test. It brings up GameActivity, initializes the
 * channel with a UE listener, then sets the account listener and logs in. After each engine step
 * the main looper is drained, so posted callbacks reach the listeners before the next call.
 */
package com.evrivel.ue4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannorio.channel.ChannelAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the application and GameActivity as Android creates them, then the
 * engine's part: initialize the channel and log in. The engine stand-in prints what it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
        ChannelAgent.getInstance().initialize(new UEInitializeListener());
        shadowOf(Looper.getMainLooper()).idle();
        ChannelAgent.getInstance().setAccountListener(new UEAccountListener());
        ChannelAgent.getInstance().login("");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
