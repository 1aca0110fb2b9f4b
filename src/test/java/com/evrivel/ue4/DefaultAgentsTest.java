/*
 * Robolectric tests that start GameActivity before each case and then drive the agents that
 * startup built from config, checking what the game would receive. Callbacks append strings to the
 * shared thread-safe results list. The upload and download case polls that list until the expected
 * count arrives. The last test loads every compiled UE listener class by reflection and calls each
 * interface method with neutral arguments, requiring every String-returning method to give back an
 * empty string.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;

import com.lannorio.abtest.ABTestAgent;
import com.lannorio.adpf.ADPFManager;
import com.lannorio.android.OasisApplication;
import com.lannorio.dylive.DyLiveAgent;
import com.lannorio.firebase.FirebaseAgent;
import com.lannorio.log.LogAgent;
import com.lannorio.multiplechannel.MultiChannelAgent;
import com.lannorio.newvoice.NewVoiceAgent;
import com.lannorio.newvoice.OasisPlayAudio;
import com.lannorio.newvoice.PlayAudioListener;
import com.lannorio.photoalbum.PhotoAlbumMgr;
import com.lannorio.relationship.RelationshipAgent;
import com.lannorio.ug.UGAgent;
import com.lannorio.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import logimpl.DefaultLogAgent;
import objectstorage.ObjectStorageStandIn;

/**
 * The Default agents as the start creates them, one test each.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultAgentsTest {

    /**
     * Copy-on-write, so callbacks on background threads can append while the test thread reads
     * sizes and compares contents. JUnit builds a new instance for each test, so every test starts
     * with an empty list.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void startGame() {
        // Builds and resumes GameActivity, so each test sees the agents as the start produces
        // them.
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    @Test
    public void multiChannelCallsARegisteredMessiMethod() {
        MultiChannelAgent agent = MultiChannelAgent.getInstance();
        // A registered method echoes its JSON argument, while an unknown name gives an empty
        // string rather than an error.
        assertEquals("{\"a\":1}", agent.callMessiMethod("TestMessiMethod", "{\"a\":1}"));
        assertEquals("", agent.callMessiMethod("NoSuchMethod", "x"));
    }

    @Test
    public void voicePlaysAClipAndReportsAMissingOne() throws Exception {
        // The first and third arguments are null; only the play listener matters here.
        NewVoiceAgent.getInstance().SetVoiceListener(null, new PlayAudioListener() {
            public void onStart(String path) { results.add("start " + path); }
            public void onError(String message) { results.add("error " + message); }
            public void onComplete(String path) { results.add("complete " + path); }
        }, null);
        File clip = File.createTempFile("voice", ".ogg");
        // Registers the temp file path with ShadowMediaPlayer as 500 ms of media with no
        // preparation delay, so playback can start and finish in simulated time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        OasisPlayAudio.getInstance().playOneMsg(clip.getPath());
        // Advancing the main looper by one second passes the end of the 500 ms clip, which is what
        // produces the complete callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No media info is registered for this path, so the only expected callback is an error
        // reading "file not found", with no start.
        OasisPlayAudio.getInstance().playOneMsg(clip.getPath() + ".missing");
        // Order matters here: start and complete for the real clip, then only the error for the
        // missing one.
        assertEquals(List.of("start " + clip.getPath(), "complete " + clip.getPath(), "error file not found"), results);
    }

    @Test
    public void voiceMessagesGoUpAndComeBackThroughObjectStorage() throws Exception {
        // The ObjectStorageStandIn supplies the endpoint that initTOS points the voice agent at,
        // and it is stopped before the assertions.
        ObjectStorageStandIn storage = new ObjectStorageStandIn();
        NewVoiceAgent voice = NewVoiceAgent.getInstance();
        voice.initTOS(storage.endpoint(), "local", "ak", "sk");
        List<String> urls = new CopyOnWriteArrayList<>();
        // Each round uploads one clip, waits for its URL, downloads that URL and waits for the
        // bytes, so the two rounds never overlap.
        for (String text : List.of("first clip", "second clip")) {
            File clip = File.createTempFile("up-", ".wav");
            Files.write(clip.toPath(), text.getBytes());
            // The object key is chat/u1/ plus the temp file name, so each round uploads under its
            // own key.
            voice.uploadFile("p6-voice", "chat/u1/" + clip.getName(), clip.getPath(), "", new UENewVoiceUploadListener() {
                // Stored as the success flag, a space, then the URL. substring(5) below strips the
                // five characters "true ", so "true X" becomes "X".
                @Override public void nativeOnComplete(boolean success, String url, String path) { urls.add(success + " " + url); }
            });
            // Waits for one more URL than before this round. await gives up silently after about
            // 10 s and leaves any failure to the assertions.
            await(urls, urls.size() + 1);
            voice.downloadFile(urls.get(urls.size() - 1).substring(5), new UEVoiceDownloadListener() {
                @Override public void nativeOnComplete(boolean success, String filePath, String message) {
                    // On success the downloaded file's text is recorded, so the list should read
                    // back the clip text; on failure the message is recorded instead.
                    results.add(success ? new String(readBytes(filePath)) : message);
                }
            });
            await(results, results.size() + 1);
        }
        // This key was never uploaded. The expected line "false HTTP 404" requires filePath to be
        // an empty string, because a null would print as "null".
        voice.downloadFile(storage.endpoint() + "/p6-voice/none.wav", new UEVoiceDownloadListener() {
            @Override public void nativeOnComplete(boolean success, String filePath, String message) { results.add(success + " " + filePath + message); }
        });
        // Three entries are expected: the two clip texts and this failure line.
        await(results, 3);
        storage.stop();
        // Only the first URL's shape is checked: endpoint, then the bucket, then the key prefix
        // with the temp file's "up-" name.
        assertTrue(urls.toString(), urls.get(0).startsWith("true " + storage.endpoint() + "/p6-voice/chat/u1/up-"));
        assertEquals(List.of("first clip", "second clip", "false HTTP 404"), results);
    }

    /**
     * Polls every 50 ms, at most 200 times (about 10 s), until the list reaches the given size. It
     * returns either way and never fails by itself.
     */
    private static void await(List<String> list, int size) throws InterruptedException {
        for (int i = 0; i < 200 && list.size() < size; i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Wraps IOException in AssertionError so this can be called inside a listener method that
     * cannot throw checked exceptions.
     */
    private static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void photoAlbumSavesImagesToTheGallery() throws Exception {
        // All three callbacks must run synchronously, because the assertion below follows with no
        // looper idling or waiting.
        PhotoAlbumMgr.getInstance().saveImageV2("shot.png", new byte[]{1, 2, 3}, "DCIM/P6", (ok, msg) -> results.add(ok + " " + msg));
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 64 zero bytes give the file a nonzero length for the media store insert.
            out.write(new byte[64]);
        }
        PhotoAlbumMgr.getInstance().insertFileToMediaStore(picture.getPath(), "P6", ok -> results.add("gallery " + ok));
        // A path with no file behind it must report false.
        PhotoAlbumMgr.getInstance().insertFileToMediaStore(picture.getPath() + ".missing", "P6", ok -> results.add("gallery " + ok));
        assertEquals(List.of("true ok.", "gallery true", "gallery false"), results);
    }

    @Test
    public void relationshipHasNoFriendChainByDefault() {
        // The result has to arrive before the assertion, so this callback is expected to be
        // synchronous.
        RelationshipAgent.getInstance().hasOpenFriendChainPermission(1, (ok, result) -> results.add(ok + " " + result));
        assertEquals(List.of("false not support!"), results);
    }

    @Test
    public void ugReadsTheDeepLinkListsFromConfig() {
        // Both lists are read from config, and contains checks that the configured scheme and host
        // entries are members.
        assertTrue(UGAgent.getInstance().getSchemaUrls().contains("p6gameos"));
        assertTrue(UGAgent.getInstance().getZLinkUrls().contains("p6gameos.elderex.com"));
    }

    @Test
    public void adpfRelaysThermalStatus() {
        ADPFManager adpf = ADPFManager.getInstance();
        // Registration must return true; the listener is removed at the end so it does not stay on
        // the singleton.
        assertTrue(adpf.addThermalStatusListener(status -> results.add("thermal " + status)));
        PowerManager power = (PowerManager) OasisApplication.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        // Runs whatever the status change posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PowerManager.THERMAL_STATUS_SEVERE, adpf.getCurrentThermalStatus());
        assertEquals(List.of("thermal " + PowerManager.THERMAL_STATUS_SEVERE), results);
        adpf.removeThermalStatusListener();
    }

    @Test
    public void utilsFindsAndOpensInstalledApps() {
        String self = OasisApplication.getApplicationContext().getPackageName();
        // The app's own package counts as installed under Robolectric, while the absent name does
        // not.
        assertTrue(Utils.isAppInstalled(self));
        assertFalse(Utils.isAppInstalled("com.example.absent"));
        // Each result is recorded as the flag plus whether the JSON carries code 0 on success or
        // -1 on failure, and both must arrive synchronously.
        Utils.openApp(self, (ok, result) -> results.add(ok + " " + result.contains("\"code\":0")));
        Utils.openApp("com.example.absent", (ok, result) -> results.add(ok + " " + result.contains("\"code\":-1")));
        assertEquals(List.of("true true", "false true"), results);
    }

    @Test
    public void utilsKeepsTheOtherKeysOfJsonWithNullsAndArrays() {
        // Top-level nulls and arrays are dropped: of the four keys only name and inner survive,
        // and inner still yields n as an int.
        Bundle bundle = Utils.jsonToBundle("{\"name\":\"p6\",\"gone\":null,\"ids\":[1,2],\"inner\":{\"n\":1,\"tags\":[\"a\"]}}");
        assertEquals(Set.of("name", "inner"), bundle.keySet());
        assertEquals("p6", bundle.getString("name"));
        assertEquals(1, bundle.getBundle("inner").getInt("n"));
    }

    @Test
    public void agentsWithoutSdkKeepTheirBaseBehaviour() {
        // Without an SDK each agent keeps its base behaviour: empty strings, false from senders,
        // no live availability, and DefaultLogAgent as the log agent.
        assertTrue(FirebaseAgent.isUseDefaultAgent);
        assertEquals("", FirebaseAgent.getInstance().getFirebaseRemoteConfigStringValueForKey("k"));
        assertFalse(FirebaseAgent.getInstance().sendAnalyticsEvent("e", "{}"));
        assertTrue(ABTestAgent.getInstance().isUseDefault());
        assertEquals("", ABTestAgent.getInstance().getExperimentValue("e", "g", "p", "d"));
        assertFalse(DyLiveAgent.getInstance().isAvailable());
        assertTrue(LogAgent.getInstance() instanceof DefaultLogAgent);
    }

    /**
     * Every UE listener passes each call on to its native method; the engine stand-in must take
     * all of them.
     */
    @Test
    public void everyUeListenerReachesTheEngine() throws Exception {
        // The path is relative to the working directory. The regex takes only top-level UE
        // classes, because names of nested classes contain '$'. listFiles returns null when the
        // folder is absent, which would make the next line throw.
        File[] classes = new File("target/classes/com/evrivel/ue4").listFiles((dir, name) -> name.matches("UE[A-Za-z0-9]*\\.class"));
        // Pins the number of matching class files, so adding or removing a listener class means
        // updating this count.
        assertEquals(85, classes.length);
        for (File file : classes) {
            Class<?> cls = Class.forName("com.evrivel.ue4." + file.getName().replace(".class", ""));
            // Takes the first public constructor and fills its parameters with neutral defaults.
            Constructor<?> constructor = cls.getConstructors()[0];
            Object listener = constructor.newInstance(defaults(constructor.getParameterTypes()));
            // Only directly implemented interfaces are exercised; getMethods on each interface
            // also covers methods from its superinterfaces.
            for (Class<?> iface : cls.getInterfaces()) {
                for (Method method : iface.getMethods()) {
                    // An exception thrown inside a listener surfaces as InvocationTargetException
                    // and fails the test.
                    Object result = method.invoke(listener, defaults(method.getParameterTypes()));
                    if (method.getReturnType() == String.class) {
                        // Under these neutral calls, a String-returning method must give back
                        // exactly an empty string.
                        assertEquals("", result);
                    }
                }
            }
        }
    }

    /**
     * Maps each parameter type to a neutral value: "" for String, false, 0 or 0L for those
     * primitives, an empty array of the component type for arrays, and null for everything else.
     * Other primitives such as float would also get null, which reflection rejects with
     * IllegalArgumentException.
     */
    private static Object[] defaults(Class<?>[] types) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            values[i] = type == String.class ? "" : type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L
                    : type.isArray() ? Array.newInstance(type.getComponentType(), 0) : null;
        }
        return values;
    }
}
