package com.priravan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.priravan.activities.HomeActivity;
import com.priravan.activities.LoginActivity;
import com.priravan.activities.QrScannerCodeActivity;
import com.priravan.activities.SearchActivity;
import com.priravan.activities.TicketDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends AppTestCase {

    /** Signs in from the launcher through the Login screen and waits for the screen it opens. */
    private void signIn(String email, String password) throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        click(login, R.id.btnSignIn);
        waitFor(() -> startedScreen() != null);
    }

    /** The next activity the app started, skipping the permission requests that start none of its screens. */
    private static Intent startedScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    private HomeActivity home(String email, String password) throws Exception {
        signIn(email, password);
        return next(HomeActivity.class);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The empty-state panel beside a list's swipe layout or list. */
    private static View emptyPanel(View list) {
        ViewGroup frame = (ViewGroup) (list.getParent() instanceof SwipeRefreshLayout ? list.getParent().getParent() : list.getParent());
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    /**
     * A finger pulling the list down from its top. SwipeRefreshLayout calls its listener when its
     * spinner animation ends on a drawn frame, which Robolectric does not draw, so the test ends it.
     */
    private void pullDown(SwipeRefreshLayout view) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 700; y += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(view.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void homeListsPagesRefreshesAndShowsEmptySite() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        RecyclerView rows = list(home, R.id.recyclerViewData);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("Fire safety", text(rows, 0, R.id.txtSiteName));
        assertEquals("Fire door propped open at the east entrance", text(rows, 0, R.id.txtSiteDescription));
        assertEquals("2019-06-07 17:20:00", text(rows, 0, R.id.txtSiteTime));
        assertEquals("Water leak", text(rows, 1, R.id.txtSiteName));
        assertEquals("2019-06-07 15:00:00", text(rows, 1, R.id.txtSiteTime));
        // Scrolling to the end loads page 2, then page 3, the last (25 tickets, 10 a page).
        for (int count : new int[]{20, 25}) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            waitFor(() -> rows.getAdapter().getItemCount() == count);
        }
        rows.scrollToPosition(24);
        idle();
        assertEquals("Smoke detector beeping in corridor B", text(rows, 24, R.id.txtSiteDescription));
        // Pull to refresh reloads page 1.
        rows.scrollToPosition(0);
        idle();
        pullDown(home.findViewById(R.id.swiperefresh));
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, emptyPanel(home.findViewById(R.id.swiperefresh)).getVisibility());
        // get-settings gives Alice can_access_patrol 1: the drawer shows the patrol entry.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutViewPatrolling).getVisibility());
    }

    @Test
    public void siteWithoutTicketsShowsEmptyStateAndNoPatrolEntry() throws Exception {
        // Bob picks his Harbour Depot, which has no tickets, by scanning its code; he has no patrol access.
        signIn("bob@priravan.test", "bob123");
        QrScannerCodeActivity scanner = next(QrScannerCodeActivity.class);
        scanner.handleResult(new Result("SITE-QR-HARBOUR", null, null, BarcodeFormat.QR_CODE));
        waitFor(() -> startedScreen() != null);
        HomeActivity empty = next(HomeActivity.class);
        waitFor(() -> emptyPanel(empty.findViewById(R.id.swiperefresh)).isShown());
        assertEquals(0, list(empty, R.id.recyclerViewData).getAdapter().getItemCount());
        waitFor(() -> empty.findViewById(R.id.layoutViewPatrolling).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void searchListsMatchesShowsEmptyClearsAndOpensDetail() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        home.findViewById(R.id.edtSearch).requestFocus();
        SearchActivity search = next(SearchActivity.class);
        EditText box = search.findViewById(R.id.edtSearch);
        RecyclerView rows = list(search, R.id.recyclerViewData);
        // "water" matches the 8 "Water leak" tickets.
        box.setText("water");
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        idle();
        assertEquals("Water leak", text(rows, 0, R.id.txtSiteName));
        assertEquals("Puddle forming near the lift entrance", text(rows, 0, R.id.txtSiteDescription));
        box.setText("");
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(emptyPanel(rows).isShown());
        box.setText("graffiti");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertFalse(emptyPanel(rows).isShown());
        box.setText("no such ticket");
        waitFor(() -> emptyPanel(rows).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
        box.setText("graffiti");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TicketDetailActivity detail = next(TicketDetailActivity.class);
        waitFor(() -> "Graffiti on the north wall".equals(((TextView) detail.findViewById(R.id.txtJoinedValue)).getText().toString()));
    }
}
