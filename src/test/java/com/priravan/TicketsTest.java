package com.priravan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.priravan.activities.HomeActivity;
import com.priravan.activities.ImagePreviewActivity;
import com.priravan.activities.LoginActivity;
import com.priravan.activities.QrScannerCodeActivity;
import com.priravan.activities.SearchActivity;
import com.priravan.activities.TicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends AppTestCase {

    /** Signs in from the launcher through the Login screen. */
    private void signIn(String email, String password) throws Exception {
        launch();
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        click(login, R.id.btnSignIn);
    }

    /** Builds the screen the app started, once it has started one. */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        waitFor(() -> started() != null);
        return next(type);
    }

    /** The next activity the app started, skipping permission requests. */
    private static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    private HomeActivity home(String email, String password) throws Exception {
        signIn(email, password);
        return open(HomeActivity.class);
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
    public void homeListsPagesRefreshesAndShowsPatrolEntry() throws Exception {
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
        QrScannerCodeActivity scanner = open(QrScannerCodeActivity.class);
        scanner.handleResult(new Result("SITE-QR-HARBOUR", null, null, BarcodeFormat.QR_CODE));
        HomeActivity empty = open(HomeActivity.class);
        waitFor(() -> emptyPanel(empty.findViewById(R.id.swiperefresh)).isShown());
        assertEquals(0, list(empty, R.id.recyclerViewData).getAdapter().getItemCount());
        waitFor(() -> empty.findViewById(R.id.layoutViewPatrolling).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void searchListsMatchesShowsEmptyClearsAndOpensDetail() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        home.findViewById(R.id.edtSearch).requestFocus();
        SearchActivity search = open(SearchActivity.class);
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
        TicketDetailActivity detail = open(TicketDetailActivity.class);
        waitFor(() -> "Graffiti on the north wall".equals(((TextView) detail.findViewById(R.id.txtJoinedValue)).getText().toString()));
    }

    /** Alice's newest ticket (25: Fire safety, two callers, one comment, one evidence image) opened from Home. */
    private TicketDetailActivity ticket25() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        RecyclerView rows = list(home, R.id.recyclerViewData);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TicketDetailActivity detail = open(TicketDetailActivity.class);
        waitFor(() -> list(detail, R.id.recyclerViewCommentsData).getAdapter().getItemCount() == 1);
        idle();
        return detail;
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void detailShowsCallersEvidenceAndComments() throws Exception {
        TicketDetailActivity detail = ticket25();
        assertEquals("Fire safety", ((TextView) detail.findViewById(R.id.txtSubjectValue)).getText().toString());
        assertEquals("Fire door propped open at the east entrance", ((TextView) detail.findViewById(R.id.txtJoinedValue)).getText().toString());
        RecyclerView callers = list(detail, R.id.recyclerViewCallerData);
        assertEquals(2, callers.getAdapter().getItemCount());
        assertEquals("Paul Girard", text(callers, 0, R.id.txtCallerName));
        assertEquals("622222222", text(callers, 1, R.id.txtCallerNumber));
        RecyclerView comments = list(detail, R.id.recyclerViewCommentsData);
        assertEquals("Marc Leroy", text(comments, 0, R.id.txtUserName));
        assertEquals("Security team informed.", text(comments, 0, R.id.txtCommentValue));
        // The evidence image is loaded once its URL answers with an image/* type.
        RecyclerView images = list(detail, R.id.recyclerViewImagesData);
        assertEquals(1, images.getAdapter().getItemCount());
        ImageView image = images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgUser);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void commentIsRequiredThenAppearsInDetail() throws Exception {
        TicketDetailActivity detail = ticket25();
        click(detail, R.id.imgbtnSend);
        assertEquals(detail.getString(R.string.errComment), snackbar(detail));
        EditText comment = detail.findViewById(R.id.edtComment);
        comment.setText("Door closed again at 18:00.");
        click(detail, R.id.imgbtnSend);
        RecyclerView comments = list(detail, R.id.recyclerViewCommentsData);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Door closed again at 18:00.", text(comments, 1, R.id.txtCommentValue));
        assertEquals("Alice Martin", text(comments, 1, R.id.txtUserName));
        assertEquals("", comment.getText().toString());
    }

    @Test
    public void callingACallerLogsTheCallAndOpensTheDialer() throws Exception {
        TicketDetailActivity detail = ticket25();
        list(detail, R.id.recyclerViewCallerData).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> started() != null);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33622222222", dial.getDataString());
        List<JsonObject> actions = server.ticketActions(25);
        assertEquals("Called Nadia Benali", actions.get(actions.size() - 1).get("action_text").getAsString());
    }

    @Test
    public void attachedDocumentIsUploadedAndShownAsEvidence() throws Exception {
        TicketDetailActivity detail = ticket25();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(detail, R.id.imgbtnAttachment);
        Intent pick = started();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The picker answers with a photo on the device.
        File photo = new File(detail.getCacheDir(), "leak.png");
        Files.copy(new File("stubs/server/files/evidence.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView images = list(detail, R.id.recyclerViewImagesData);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        List<JsonObject> actions = server.ticketActions(25);
        assertEquals("document", actions.get(actions.size() - 1).get("history_type").getAsString());
    }

    @Test
    public void evidenceImageOpensInPreviewAndCloseReturns() throws Exception {
        TicketDetailActivity detail = ticket25();
        View image = list(detail, R.id.recyclerViewImagesData).findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) image).getChildAt(0).performClick();
        ImagePreviewActivity preview = open(ImagePreviewActivity.class);
        assertTrue(preview.getIntent().getStringExtra("image").endsWith("/files/evidence.png"));
        click(preview, R.id.imvClose);
        assertTrue(preview.isFinishing());
    }
}
