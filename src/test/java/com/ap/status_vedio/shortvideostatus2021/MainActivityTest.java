/*
 * Checks MainActivity under Robolectric against one MockWebServer that answers every request with
 * the MockResponse the running test last stored, so no real network is used. Tests start with open
 * or openFeed, which store the response, build the activity and pump the main looper until a new
 * request is seen and the pager has an adapter. page then moves the pager and returns the bound
 * holder. With the response held in one static field, the tests depend on running one at a time.
 */
package com.ap.status_vedio.shortvideostatus2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String VIDEOS = "[{\"id\":1,\"video_name\":\"Sunrise\",\"video_url\":\"http://127.0.0.1/1.mp4\",\"like_count\":\"12\",\"comment_count\":\"3\"},"
            + "{\"id\":2,\"video_name\":\"Rain\",\"video_url\":\"http://127.0.0.1/2.mp4\",\"like_count\":\"40\",\"comment_count\":\"7\"}]";
    private static final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the server's own thread reads it in dispatch while the test thread writes
     * it in open.
     */
    private static volatile MockResponse response;

    @BeforeClass
    public static void startServer() throws Exception {
        // Every path gets the same answer, so the request path is asserted separately in
        // feedShowsOnePagePerVideo.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return response;
            }
        });
        server.start();
        // MyRetrofit reads its base URL once, so every test of this class shares the server.
        System.setProperty("video.api.url", server.url("/shortvideoapp/").toString());
    }

    private static MainActivity open(MockResponse answer) throws Exception {
        response = answer;
        // Counting from the current total makes the loop wait for this activity's own request,
        // even after earlier tests have used the shared server.
        int before = server.getRequestCount();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Retrofit delivers its callback on the main looper once the response has arrived.
        for (int i = 0; i < 200 && (server.getRequestCount() == before || activity.viewPager.getAdapter() == null); i++) {
            Thread.sleep(10);
            // Each round sleeps so the network thread can finish, then runs whatever Retrofit has
            // posted. The loop stops after 200 rounds of 10 ms, about two seconds, and a request
            // that never yields an adapter always uses the full time.
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static MainActivity openFeed() throws Exception {
        return open(new MockResponse().setBody(VIDEOS));
    }

    private static VideoAdapter.VideoHolder page(ViewPager2 pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child 0 of a ViewPager2 is its internal RecyclerView, and the holder is null when that
        // position is not laid out.
        return (VideoAdapter.VideoHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedShowsOnePagePerVideo() throws Exception {
        MainActivity activity = openFeed();

        // takeRequest hands back the oldest recorded request not yet taken.
        assertEquals("/shortvideoapp/getvideodata.php", server.takeRequest().getPath());
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            VideoAdapter.VideoHolder holder = page(activity.viewPager, i);
            shown.put(holder.video_name.getText().toString(), holder.likecount.getText() + " " + holder.commentcount.getText()
                    + " " + shadowOf(holder.videoView).getVideoPath());
            // No prepared callback has fired yet, so the loading spinner is still up.
            assertEquals(View.VISIBLE, holder.progressBar.getVisibility());
        }
        assertEquals("12 3 http://127.0.0.1/1.mp4", shown.get("Sunrise"));
        assertEquals("40 7 http://127.0.0.1/2.mp4", shown.get("Rain"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestLeavesPagerWithoutAdapter() throws Exception {
        // The server reads the request and then drops the connection without answering, so the
        // call fails and open waits out its full two seconds.
        MainActivity activity = open(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));

        assertNull(activity.viewPager.getAdapter());
        // An error status has no body.
        assertNull(open(new MockResponse().setResponseCode(500)).viewPager.getAdapter());
    }

    @Test
    public void tappingVideoTogglesLike() throws Exception {
        VideoAdapter.VideoHolder holder = page(openFeed().viewPager, 0);

        // Each tap flips the heart: the first shows the like drawable and the second goes back to
        // unlike, with getCreatedFromResId naming the resource each drawable came from.
        holder.videoView.performClick();
        assertEquals(R.drawable.like, shadowOf(holder.img.getDrawable()).getCreatedFromResId());
        holder.videoView.performClick();
        assertEquals(R.drawable.unlike, shadowOf(holder.img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareOpensChooserOfPlainTextSend() throws Exception {
        page(openFeed().viewPager, 0).share.performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ap.status_vedio.shortvideostatus2021"));
    }

    @Test
    public void preparedVideoStartsLoopsAndFillsTheView() throws Exception {
        VideoAdapter.VideoHolder holder = page(openFeed().viewPager, 0);
        float view = (float) holder.videoView.getWidth() / holder.videoView.getHeight();

        MediaPlayer portrait = player(1080, 1920);
        // Robolectric's VideoView never prepares a player by itself, so the listener the activity
        // registered is called by hand.
        shadowOf(holder.videoView).getOnPreparedListener().onPrepared(portrait);
        assertTrue(portrait.isPlaying());
        assertTrue(portrait.isLooping());
        assertEquals(View.INVISIBLE, holder.progressBar.getVisibility());
        // A portrait video is stretched in height. With a square view, scaleY is 1 / (1080 / 1920)
        // ≈ 1.778, while scaleX stays 1.
        assertEquals(view / (1080f / 1920f), holder.videoView.getScaleY(), 1e-4f);
        assertEquals(1f, holder.videoView.getScaleX(), 0f);

        shadowOf(holder.videoView).getOnPreparedListener().onPrepared(player(1920, 1080));
        // A landscape video is stretched across instead. With a square view, scaleX is (1920 /
        // 1080) / 1 ≈ 1.778.
        assertEquals((1920f / 1080f) / view, holder.videoView.getScaleX(), 1e-4f);
    }

    /**
     * Builds a prepared MediaPlayer whose reported video size is fixed by the overrides, which the
     * scale checks depend on.
     */
    private static MediaPlayer player(final int width, final int height) throws Exception {
        MediaPlayer player = new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        };
        // ShadowMediaPlayer needs media info registered for a data source before accepting it. A
        // duration of 1000 ms and no preparation delay let prepare() finish at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.setDataSource("video");
        player.prepare();
        return player;
    }

    @Test
    public void storagePermissionIsAskedWhileDenied() throws Exception {
        MainActivity activity = openFeed();

        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Results are passed in directly, since no system permission dialog runs under
        // Robolectric.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("enable permission", ShadowToast.getTextOfLatestToast());

        // Once the permission is held, a newly opened feed asks for nothing, so the prompt appears
        // only while the permission is denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        assertNull(shadowOf(openFeed()).getLastRequestedPermission());
    }

    @Test
    public void backFinishesTheScreen() throws Exception {
        MainActivity activity = openFeed();

        // Both key events are needed, because Activity treats Back as pressed only on the key-up
        // of an event it tracked on key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
