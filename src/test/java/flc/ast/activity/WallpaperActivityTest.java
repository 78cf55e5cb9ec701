/*
 * Robolectric tests for the wallpaper list's paging, which depends on a local ResourceServer named
 * in StkApi's host property. openList builds the activity and waits for a first page of 15 items.
 * drag sends a down, move and up gesture to the refresh layout: bottom to top at the end of the
 * list loads more (15 to 20), and top to bottom at the start refreshes back to 15. The last test
 * swaps the host to an empty server, then to a stopped one, and checks that neither answer changes
 * the shown items. openList and drag are package-level so WallPreviewActivityTest can reuse them.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.TestSupport;
import resserver.ResourceServer;
import stark.common.api.StkApi;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    private ResourceServer server;

    @Before
    public void startServer() throws Exception {
        server = new ResourceServer(new File("stubs/resserver/images"), 0).start();
        System.setProperty(StkApi.HOST_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(StkApi.HOST_PROPERTY);
    }

    /** Drags on the refresh layout from one height to another (px). */
    static void drag(View layout, float fromY, float toY) {
        // All three events share one downTime and an eventTime 50 ms later; only Y changes, fromY
        // on ACTION_DOWN and toY on MOVE and UP, at the horizontal middle.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent ev = MotionEvent.obtain(t, t + 50, action, x, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0);
            layout.dispatchTouchEvent(ev);
            // MotionEvent.obtain takes events from a pool, so each event is recycled once it has
            // been dispatched.
            ev.recycle();
        }
        TestSupport.idle();
    }

    static RecyclerView openList(WallpaperActivity[] out) {
        out[0] = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView list = out[0].findViewById(R.id.rvWallpaperList);
        // Waits up to 10000 ms for the 15 items of the first page; the returned list is what both
        // test classes drive.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 15, 10000);
        return list;
    }

    private static void pullUpAtEnd(WallpaperActivity activity, RecyclerView list) {
        // Scrolls to the last item before the upward drag, which goes from 80% to 20% of the
        // refresh layout's height.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        View refresh = activity.findViewById(R.id.refreshWallpaper);
        drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
    }

    @Test
    public void listsPageOneThenLoadsMoreAndRefreshes() {
        WallpaperActivity[] activity = new WallpaperActivity[1];
        RecyclerView list = openList(activity);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((android.widget.ImageView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivWallpaperItemImg)).getDrawable() != null, 10000);

        pullUpAtEnd(activity[0], list);
        // The next page adds 5 items, for 20 in all.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20, 10000);

        list.scrollToPosition(0);
        TestSupport.idle();
        View refresh = activity[0].findViewById(R.id.refreshWallpaper);
        // A downward drag at the top, from 20% to 80% of the height, refreshes the list and brings
        // it back to the first page's 15.
        drag(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 15, 10000);
    }

    /** Waits until the list request's thread has ended, then runs its answer on the main thread. */
    private static void waitForAnswer() {
        // The request runs on a thread named StkApi; once no such thread is alive, its reply has
        // been posted, and idle then runs it on the main looper.
        TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("StkApi") && t.isAlive()), 10000);
        TestSupport.idle();
    }

    @Test
    public void emptyOrFailedAnswerKeepsTheList() throws Exception {
        WallpaperActivity[] activity = new WallpaperActivity[1];
        RecyclerView list = openList(activity);
        View refresh = activity[0].findViewById(R.id.refreshWallpaper);

        // A second server rooted at target/no-wallpapers answers the refresh with no wallpapers.
        ResourceServer empty = new ResourceServer(new File("target/no-wallpapers"), 0).start();
        System.setProperty(StkApi.HOST_PROPERTY, empty.baseUrl());
        drag(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        waitForAnswer();
        assertEquals(15, list.getAdapter().getItemCount());

        // The property still names this server after it stops, so the next refresh fails instead
        // of coming back empty.
        empty.stop();
        drag(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        waitForAnswer();
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
