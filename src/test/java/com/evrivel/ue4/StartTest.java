/*
 * Checks that startup built the channel agent from its configured class name and the relationship
 * agent from its empty entry. It then checks that a new GameActivity becomes the current activity
 * and passes permission results on. The permission callback writes into a one-element array
 * because a lambda can only capture effectively final locals.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisUtilHelp;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.photoalbum.PhotoAlbumMgr;
import com.lannorio.relationship.RelationshipAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relationship.DefaultRelationshipAgent;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startBuildsTheConfiguredAgentsAndFeedsTheActivityLifecycle() {
        assertEquals("com.elderex.p6gameos", RuntimeEnvironment.getApplication().getPackageName());
        // Both the config value and the built agent's class name are compared, so either a config
        // change or a loading failure breaks this check.
        assertEquals("com.lannorio.rocketi18n.RocketI18NChannelAgent", OasisUtilHelp.getConfigClassName("channel_agent_class"));
        assertEquals(OasisUtilHelp.getConfigClassName("channel_agent_class"), ChannelAgent.getInstance().getClass().getName());
        // relationship_agent_class is empty: the Default agent
        assertTrue(RelationshipAgent.getInstance() instanceof DefaultRelationshipAgent);

        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(activity, ActivityManager.getActivity());
        final boolean[] granted = new boolean[1];
        PhotoAlbumMgr.getInstance().requestPermission(result -> granted[0] = result);
        // Calls the activity's permission handler directly with request code 1 and a grant, which
        // is the route by which the callback is expected to receive true.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
    }
}
