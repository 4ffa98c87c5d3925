/*
 * Tests Home's paged ticket list, the search screen and a ticket's detail with callers, comments,
 * evidence images and attachments. Each test signs in through the real screens and reaches the
 * others by clicking, focusing or scanning as a user would. What the screens show is compared with
 * the inherited server's tickets and the actions it records. The private helpers find lists and
 * row text, locate the empty-state panel beside a list, and rebuild a screen from saved state as
 * after a new process.
 */
package com.priravan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.priravan.activities.QrScannerCodeActivity;
import com.priravan.activities.SearchActivity;
import com.priravan.activities.TicketDetailActivity;
import com.priravan.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends AppTestCase {

    private HomeActivity home(String email, String password) throws Exception {
        // Only for accounts that go straight to Home after sign-in, as the patrol-access account
        // does here.
        signIn(email, password);
        return next(HomeActivity.class);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws if the row at that position is not laid out, which is why callers idle or wait
        // before reading.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The screen rebuilt from its saved state in a new process, so with a new view model. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T restored(T activity) {
        Bundle state = new Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        // The saved bundle and the screen's own intent build a new instance, so the restored
        // screen must load its data again by itself.
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /** The empty-state panel beside a list's swipe layout or list. */
    private static View emptyPanel(View list) {
        // Inside a SwipeRefreshLayout the panel is the last child of that layout's parent;
        // otherwise it is the last child of the view's own parent. Home's tests pass the swipe
        // layout itself, so the second branch takes the swipe layout's parent.
        ViewGroup frame = (ViewGroup) (list.getParent() instanceof SwipeRefreshLayout ? list.getParent().getParent() : list.getParent());
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void homeListsPagesRefreshesAndShowsPatrolEntry() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        RecyclerView rows = list(home, R.id.recyclerViewData);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Position 0's later time comes before position 1's on the first page.
        assertEquals("Fire safety", text(rows, 0, R.id.txtSiteName));
        assertEquals("Fire door propped open at the east entrance", text(rows, 0, R.id.txtSiteDescription));
        assertEquals("2019-06-07 17:20:00", text(rows, 0, R.id.txtSiteTime));
        assertEquals("Water leak", text(rows, 1, R.id.txtSiteName));
        assertEquals("2019-06-07 15:00:00", text(rows, 1, R.id.txtSiteTime));
        // Scrolling to the end loads page 2, then page 3, the last (25 tickets, 10 a page).
        for (int count : new int[]{20, 25}) {
            // Each pass scrolls to the current last row, 9 and then 19, which asks for the next
            // page, and waits for 20 and then 25 rows.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            waitFor(() -> rows.getAdapter().getItemCount() == count);
        }
        // The last row, position 24, is scrolled into view and laid out before its text is read.
        rows.scrollToPosition(24);
        idle();
        assertEquals("Smoke detector beeping in corridor B", text(rows, 24, R.id.txtSiteDescription));
        // Pull to refresh reloads page 1.
        rows.scrollToPosition(0);
        idle();
        pullDown(home.findViewById(R.id.swiperefresh));
        // The list is back at the top before the pull because the swipe layout refreshes only when
        // its list cannot scroll up; the count of 10 shows pages 2 and 3 were dropped.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, emptyPanel(home.findViewById(R.id.swiperefresh)).getVisibility());
        // get-settings gives Alice can_access_patrol 1: the drawer shows the patrol entry.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutViewPatrolling).getVisibility());
        // Restored in a new process, Home loads its list again.
        HomeActivity again = restored(home);
        waitFor(() -> list(again, R.id.recyclerViewData).getAdapter().getItemCount() == 10);
    }

    @Test
    public void siteWithoutTicketsShowsEmptyStateAndNoPatrolEntry() throws Exception {
        // Bob picks his Harbour Depot, which has no tickets, by scanning its code; he has no patrol access.
        signIn("bob@priravan.test", "bob123");
        QrScannerCodeActivity scanner = next(QrScannerCodeActivity.class);
        // The site's code is fed straight to handleResult, as the camera would deliver it.
        scanner.handleResult(new Result("SITE-QR-HARBOUR", null, null, BarcodeFormat.QR_CODE));
        HomeActivity empty = next(HomeActivity.class);
        // isShown needs the panel and all its ancestors visible, a stronger check than the panel's
        // own visibility.
        waitFor(() -> emptyPanel(empty.findViewById(R.id.swiperefresh)).isShown());
        assertEquals(0, list(empty, R.id.recyclerViewData).getAdapter().getItemCount());
        // For this account the patrol entry becomes INVISIBLE, not GONE, and it is awaited because
        // it changes after Home opens.
        waitFor(() -> empty.findViewById(R.id.layoutViewPatrolling).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void searchListsMatchesShowsEmptyClearsAndOpensDetail() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        // Focusing Home's search box is what starts the search screen.
        home.findViewById(R.id.edtSearch).requestFocus();
        waitFor(() -> started() != null);
        // The screen is rotated before the search: its kept view model serves the new screen.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().recreate();
        SearchActivity search = controller.get();
        EditText box = search.findViewById(R.id.edtSearch);
        RecyclerView rows = list(search, R.id.recyclerViewData);
        // "water" matches the 8 "Water leak" tickets.
        box.setText("water");
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        // Idling after the count lays the rows out so position 0 can be read.
        idle();
        assertEquals("Water leak", text(rows, 0, R.id.txtSiteName));
        assertEquals("Puddle forming near the lift entrance", text(rows, 0, R.id.txtSiteDescription));
        box.setText("");
        idle();
        // Clearing the box empties the list and shows the panel after a plain idle, with no wait
        // for a reply.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(emptyPanel(rows).isShown());
        box.setText("graffiti");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A result hides the panel again.
        assertFalse(emptyPanel(rows).isShown());
        box.setText("no such ticket");
        waitFor(() -> emptyPanel(rows).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
        // The same term searched after the empty state must bring the row back.
        box.setText("graffiti");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TicketDetailActivity detail = next(TicketDetailActivity.class);
        // The detail is awaited on its description, which the ticket fetch fills in.
        waitFor(() -> "Graffiti on the north wall".equals(((TextView) detail.findViewById(R.id.txtJoinedValue)).getText().toString()));
        // A session ended elsewhere: the next search asks to sign in again on this screen.
        HttpURLConnection logout = (HttpURLConnection) new URL(server.getBaseUrl() + "logout?api_token=" + new PrefManager(search).getApiToken()).openConnection();
        logout.setRequestMethod("POST");
        assertEquals(200, logout.getResponseCode());
        box.setText("water");
        // The next search is refused, and the search screen itself shows its Expired fragment.
        waitFor(() -> search.getSupportFragmentManager().findFragmentByTag("Expired") != null);
    }

    @Test
    public void ticketsWithoutContentOrSubjectNameAreListedFoundAndOpened() throws Exception {
        // Bob's Riverside Mall has two tickets of a subject with an empty name; the older has no content.
        signIn("bob@priravan.test", "bob123");
        // The site's code goes straight to the scanner screen that sign-in leads to.
        next(QrScannerCodeActivity.class).handleResult(new Result("SITE-QR-RIVERSIDE", null, null, BarcodeFormat.QR_CODE));
        HomeActivity home = next(HomeActivity.class);
        RecyclerView rows = list(home, R.id.recyclerViewData);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("", text(rows, 1, R.id.txtSiteDescription));
        // The row with no content shows an empty description but still gets an image drawable.
        assertNotNull(((ImageView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgUser)).getDrawable());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        TicketDetailActivity detail = next(TicketDetailActivity.class);
        // The detail counts as loaded once its time shows, and its description field stays empty.
        waitFor(() -> "2019-06-06 10:05:00".equals(((TextView) detail.findViewById(R.id.txtSiteTime)).getText().toString()));
        assertEquals("", ((TextView) detail.findViewById(R.id.txtJoinedValue)).getText().toString());

        home.findViewById(R.id.edtSearch).requestFocus();
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.edtSearch)).setText("escalator");
        RecyclerView found = list(search, R.id.recyclerViewData);
        // The match is found by its content, since its subject name is empty.
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Escalator stopped at the food court", text(found, 0, R.id.txtSiteDescription));
    }

    /** Alice's newest ticket (25: Fire safety, two callers, one comment, one evidence image) opened from Home. */
    private TicketDetailActivity ticket25() throws Exception {
        HomeActivity home = home("alice@priravan.test", "alice123");
        RecyclerView rows = list(home, R.id.recyclerViewData);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TicketDetailActivity detail = next(TicketDetailActivity.class);
        // The single stored comment marks the detail as fully loaded, and idle then lays out the
        // rows the tests read.
        waitFor(() -> list(detail, R.id.recyclerViewCommentsData).getAdapter().getItemCount() == 1);
        idle();
        return detail;
    }

    @Test
    public void detailShowsCallersEvidenceAndComments() throws Exception {
        TicketDetailActivity detail = ticket25();
        assertEquals("Fire safety", ((TextView) detail.findViewById(R.id.txtSubjectValue)).getText().toString());
        assertEquals("Fire door propped open at the east entrance", ((TextView) detail.findViewById(R.id.txtJoinedValue)).getText().toString());
        RecyclerView callers = list(detail, R.id.recyclerViewCallerData);
        assertEquals(2, callers.getAdapter().getItemCount());
        assertEquals("Paul Girard", text(callers, 0, R.id.txtCallerName));
        // Callers keep their order; the second row's number is the one the dial test expects with
        // a prefix.
        assertEquals("622222222", text(callers, 1, R.id.txtCallerNumber));
        RecyclerView comments = list(detail, R.id.recyclerViewCommentsData);
        assertEquals("Marc Leroy", text(comments, 0, R.id.txtUserName));
        assertEquals("Security team informed.", text(comments, 0, R.id.txtCommentValue));
        // The evidence image is loaded once its URL answers with an image/* type.
        RecyclerView images = list(detail, R.id.recyclerViewImagesData);
        // One row per stored evidence image.
        assertEquals(1, images.getAdapter().getItemCount());
        ImageView image = images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgUser);
        waitFor(() -> image.getDrawable() != null);
        // Restored in a new process, the detail loads the ticket again.
        TicketDetailActivity again = restored(detail);
        waitFor(() -> list(again, R.id.recyclerViewCommentsData).getAdapter().getItemCount() == 1);
    }

    @Test
    public void commentIsRequiredThenAppearsInDetail() throws Exception {
        TicketDetailActivity detail = ticket25();
        click(detail, R.id.imgbtnSend);
        // An empty send only shows errComment; the count reaching exactly 2 later shows nothing
        // was added by it.
        assertEquals(detail.getString(R.string.errComment), snackbar(detail));
        EditText comment = detail.findViewById(R.id.edtComment);
        comment.setText("Door closed again at 18:00.");
        click(detail, R.id.imgbtnSend);
        RecyclerView comments = list(detail, R.id.recyclerViewCommentsData);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        idle();
        // The new comment is appended at position 1 under the signed-in user's name, and the box
        // is cleared after sending.
        assertEquals("Door closed again at 18:00.", text(comments, 1, R.id.txtCommentValue));
        assertEquals("Alice Martin", text(comments, 1, R.id.txtUserName));
        assertEquals("", comment.getText().toString());
    }

    @Test
    public void callingACallerLogsTheCallAndOpensTheDialer() throws Exception {
        TicketDetailActivity detail = ticket25();
        // Clicking the second caller starts ACTION_DIAL with its shown number 622222222 prefixed
        // by +33, and the server's last action for ticket 25 names that caller.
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
        // Read permission is granted before the attachment button is pressed, and the next started
        // intent must be the document picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(detail, R.id.imgbtnAttachment);
        Intent pick = started();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The picker answers with a photo on the device.
        File photo = new File(detail.getCacheDir(), "leak.png");
        // A copy of the server's evidence image in the app's cache is the picked photo, delivered
        // as a file Uri with RESULT_OK.
        Files.copy(new File("stubs/server/files/evidence.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView images = list(detail, R.id.recyclerViewImagesData);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        // The upload adds a second image and logs a document action for ticket 25.
        List<JsonObject> actions = server.ticketActions(25);
        assertEquals("document", actions.get(actions.size() - 1).get("history_type").getAsString());
        // A document whose name has no extension is uploaded too.
        click(detail, R.id.imgbtnAttachment);
        File scan = new File(detail.getCacheDir(), "scan");
        Files.copy(new File("stubs/server/files/evidence.png").toPath(), scan.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The same pick intent is answered again with a file named scan, so the upload must work
        // without an extension; the image count reaches 3.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        waitFor(() -> images.getAdapter().getItemCount() == 3);
    }

    @Test
    public void evidenceImageOpensInPreviewAndCloseReturns() throws Exception {
        TicketDetailActivity detail = ticket25();
        View image = list(detail, R.id.recyclerViewImagesData).findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) image).getChildAt(0).performClick();
        ImagePreviewActivity preview = next(ImagePreviewActivity.class);
        // The preview receives the image URL as the "image" extra, ending in the evidence file's
        // path.
        assertTrue(preview.getIntent().getStringExtra("image").endsWith("/files/evidence.png"));
        click(preview, R.id.imvClose);
        // Close finishes the preview, returning to the detail.
        assertTrue(preview.isFinishing());
    }
}
