/*
 * Drives the patrol screens end to end under Robolectric, checking what each screen shows and what
 * the inherited server records. Each test signs in through the real screens and opens the patrol
 * list from Home's drawer, then walks on through detail, confirmation, checkpoint, QR scan,
 * question and issue report. The private helpers form one chain: openPatrols feeds openDetail,
 * which feeds startPatrol, which feeds question. Each step waits for its screen's data before
 * handing that screen on. The next screen comes from the inherited next and is polled with
 * waitFor, while later only advances the main looper's clock, so swipes and delayed work settle
 * without real waiting.
 */
package com.priravan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.priravan.activities.HomeActivity;
import com.priravan.activities.PatrolQrCodeActivity;
import com.priravan.activities.PatrollingActivity;
import com.priravan.activities.PatrollingCheckListActivity;
import com.priravan.activities.PatrollingDetailActivity;
import com.priravan.activities.PatrollingIssueActivity;
import com.priravan.activities.QuestionActivity;
import com.priravan.models.PatrolItems;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.viewmodels.PatrolListViewModel;
import com.moos.library.HorizontalProgressView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patrol jobs, each from Home's drawer for alice (site 1, patrol access). */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest extends AppTestCase {
    /**
     * The test's application, used to grant permissions, reach the location service and read which
     * activity was started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs alice in through the real screens, at a known position, and opens Patrols from Home's drawer. */
    private PatrollingActivity openPatrols() throws Exception {
        // Granted before sign-in so every screen on the way finds these permissions already held;
        // camera and storage serve the QR and photo tests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.84);
        here.setLongitude(2.37);
        // This simulated fix becomes the start of the route: the map test expects
        // saddr=48.84,2.37.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        signIn("alice@priravan.test", "alice123");
        HomeActivity home = next(HomeActivity.class);
        // The patrol entry is awaited rather than assumed, since it changes visibility after Home
        // opens and stays hidden for an account without patrol access.
        waitFor(() -> home.findViewById(R.id.layoutViewPatrolling).getVisibility() == View.VISIBLE);
        click(home, R.id.layoutViewPatrolling);
        PatrollingActivity patrols = next(PatrollingActivity.class);
        // Returning only after row 0 is bound lets callers read the first page at once.
        waitFor(() -> row(patrols, 0) != null);
        return patrols;
    }

    /** "name|status" of a shown row of the patrol list, or null. */
    private static String row(PatrollingActivity patrols, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so a row
        // scrolled away or not yet loaded yields null, which waitFor callers treat as not ready.
        // An untitled patrol at status Finish reads "|Finish".
        RecyclerView list = patrols.findViewById(R.id.recyclerViewData);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, R.id.txtName) + "|" + text(holder.itemView, R.id.txtStatus);
    }

    private static String text(View parent, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }

    private void search(PatrollingActivity patrols, String text, String firstRow) throws Exception {
        ((EditText) patrols.findViewById(R.id.edtSearch)).setText(text);
        // Requiring both the expected first row and a count of 1 ensures the filtered list is on
        // screen, not the one before it; the text must match exactly one patrol or this never
        // settles.
        waitFor(() -> firstRow.equals(row(patrols, 0)) && count(patrols) == 1);
    }

    private static int count(PatrollingActivity patrols) {
        return ((RecyclerView) patrols.findViewById(R.id.recyclerViewData)).getAdapter().getItemCount();
    }

    private PatrollingDetailActivity openDetail(PatrollingActivity patrols, String name, String status) throws Exception {
        // Clicking position 0 relies on the search having left a single row; the detail is ready
        // once its title shows the name fetched for it.
        search(patrols, name, name + "|" + status);
        ((RecyclerView) patrols.findViewById(R.id.recyclerViewData)).findViewHolderForAdapterPosition(0).itemView.performClick();
        PatrollingDetailActivity detail = next(PatrollingDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txtSiteName).equals(name));
        return detail;
    }

    /** Start Patrol, then Yes in the confirmation: the next checkpoint shows. */
    private PatrollingCheckListActivity startPatrol(PatrollingDetailActivity detail, String checkpoint) throws Exception {
        click(detail, R.id.btnStartPatrol);
        // The confirmation is a DialogFragment found by its "confirm" tag, and its Yes button is
        // clicked on the fragment's own view.
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("confirm");
        confirm.getView().findViewById(R.id.btnYes).performClick();
        // Callers name the checkpoint expected next, and the wait fails if a different one shows.
        return checkpoint(checkpoint);
    }

    private PatrollingCheckListActivity checkpoint(String title) throws Exception {
        PatrollingCheckListActivity checklist = next(PatrollingCheckListActivity.class);
        // The checkpoint screen counts as loaded once its title equals the given name.
        waitFor(() -> text(checklist.getWindow().getDecorView(), R.id.txtSiteName).equals(title));
        return checklist;
    }

    /** The scanner is a device: it hands the decoded code to the screen. */
    private static void scan(PatrolQrCodeActivity scanner, String code) {
        // handleResult is called directly with a Result holding only the decoded text and the
        // QR_CODE format, so no camera frame is involved.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    private QuestionActivity question(PatrollingCheckListActivity checklist, String code) throws Exception {
        // The code must belong to the current checkpoint for a question screen to follow.
        click(checklist, R.id.btnQrCode);
        PatrolQrCodeActivity scanner = next(PatrolQrCodeActivity.class);
        scan(scanner, code);
        return next(QuestionActivity.class);
    }

    /** A horizontal fling on the swipe thumb. */
    private void swipe(View view, float dx) {
        // All three events share down time t and are 20 ms apart at fixed y=20. x runs 300, then
        // 300+dx/2, then 300+dx, so dx=400 moves 300 to 500 to 700; the tests pass positive dx for
        // Yes and negative for No.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300 + dx, 20, 0));
        // The looper is advanced 250 ms so the swipe's follow-up work runs before the caller looks
        // for the next screen.
        later(250);
    }

    private void later(long millis) {
        // idleFor runs main-looper tasks due within that span of simulated time; it does not wait
        // for background threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static JsonObject lastAnswer(List<JsonObject> answers) {
        // Throws if the server recorded nothing, so an empty list fails the test instead of
        // passing.
        return answers.get(answers.size() - 1);
    }

    @Test
    public void listOfTheStoredSitePagesSearchesRefreshesAndShowsEmpty() throws Exception {
        PatrollingActivity patrols = openPatrols();
        assertEquals("Left luggage|New", row(patrols, 0));
        // The first page holds 10 patrols.
        assertEquals(10, count(patrols));
        RecyclerView list = patrols.findViewById(R.id.recyclerViewData);
        // A scroll far longer than the list reaches its end whatever the row height, which asks
        // for the next page; the count goes from 10 to 15, a second page of 5.
        list.scrollBy(0, 100000);
        waitFor(() -> count(patrols) == 15);
        // Scrolling again brings the last row, index 14, into view.
        list.scrollBy(0, 100000);
        // A patrol without a title lists and opens with a placeholder letter.
        waitFor(() -> "|Finish".equals(row(patrols, 14)));
        // The untitled patrol's detail is recognised by its content, since it has no title to wait
        // for.
        list.findViewHolderForAdapterPosition(14).itemView.performClick();
        PatrollingDetailActivity untitled = next(PatrollingDetailActivity.class);
        waitFor(() -> text(untitled.getWindow().getDecorView(), R.id.txtContentValue).equals("Walk round the lost property office."));
        // Index 10 is the first patrol of the second page, brought back into view to be read.
        list.scrollToPosition(10);
        waitFor(() -> "Night round|New".equals(row(patrols, 10)));

        // The next page during a search is the search's: 11 patrols tell of a check.
        PatrolListViewModel model = ViewModelProviders.of(patrols).get(PatrolListViewModel.class);
        ((EditText) patrols.findViewById(R.id.edtSearch)).setText("check");
        // Item 9 having this title marks the first search page as loaded before the scroll asks
        // for the next.
        waitFor(() -> model.getPatrolResponseModelAt(9).getTicket_title().equals("Platform check"));
        list.scrollBy(0, 100000);
        waitFor(() -> count(patrols) > 10);
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < count(patrols); i++) {
            PatrolResponseModel patrol = model.getPatrolResponseModelAt(i);
            // Each item must mention check in title or content, and ids.add returns false for a
            // repeated id, so a page appended twice fails here.
            assertTrue((patrol.getTicket_title() + patrol.getContent()).toLowerCase().contains("check") && ids.add(patrol.getId()));
        }
        // Since every id was new, this also pins the list at exactly 11 rows after the second
        // search page.
        assertEquals(11, ids.size());
        // Paging leaves no observer on the page numbers.
        Field items = PatrolListViewModel.class.getDeclaredField("patrolItems");
        // patrolItems is private, so it is read by reflection to inspect both page-number holders.
        items.setAccessible(true);
        PatrolItems paging = (PatrolItems) items.get(model);
        assertFalse(paging.getLastPage().hasObservers() || paging.getCurrentPage().hasObservers());

        // Pull to refresh reloads the first page of the search.
        list.scrollToPosition(0);
        // The list goes back to the top and the looper idles first, because a SwipeRefreshLayout
        // only takes a pull when its child cannot scroll further up.
        idle();
        SwipeRefreshLayout swipe = patrols.findViewById(R.id.swiperefresh);
        pullDown(swipe);
        // Waiting for isRefreshing to turn false too ensures the spinner was stopped after the
        // reload.
        waitFor(() -> count(patrols) == 10 && !swipe.isRefreshing());
        for (int i = 0; i < count(patrols); i++) {
            PatrolResponseModel patrol = model.getPatrolResponseModelAt(i);
            // Every row after the refresh still matches, so the search term survived the pull.
            assertTrue((patrol.getTicket_title() + patrol.getContent()).toLowerCase().contains("check"));
        }

        search(patrols, "Morning", "Morning check|In progress");
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtStatus);
        // In progress rows take colorProgress and Finish rows colorFinish, read from the first row
        // after each single-match search.
        assertEquals(patrols.getResources().getColor(R.color.colorProgress), status.getCurrentTextColor());
        search(patrols, "Lobby", "Lobby sweep|Finish");
        status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtStatus);
        assertEquals(patrols.getResources().getColor(R.color.colorFinish), status.getCurrentTextColor());

        // The empty panel is taken as the third child of the list's grandparent and captured once,
        // so the same view is polled below.
        View empty = ((ViewGroup) list.getParent().getParent()).getChildAt(2);
        ((EditText) patrols.findViewById(R.id.edtSearch)).setText("no such patrol");
        waitFor(() -> count(patrols) == 0 && empty.getVisibility() == View.VISIBLE);

        // Clearing the search lists the first page again.
        ((EditText) patrols.findViewById(R.id.edtSearch)).setText("");
        // Clearing brings back 10 rows and hides the panel, so GONE is its state when rows exist.
        waitFor(() -> count(patrols) == 10 && empty.getVisibility() == View.GONE);

        // After process death the restored screen loads the list as a fresh start does.
        Bundle state = new Bundle();
        // callActivityOnSaveInstanceState fills the bundle as the system would, and building with
        // the same intent and that bundle makes a new instance, as after the process is recreated.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(patrols, state);
        PatrollingActivity restored = Robolectric.buildActivity(PatrollingActivity.class, patrols.getIntent()).setup(state).get();
        // The search box was empty when the state was saved, so the expected first row is the
        // unfiltered first page.
        waitFor(() -> "Left luggage|New".equals(row(restored, 0)));
    }

    @Test
    public void detailShowsProgressAndStartOpensTheNextCheckpoint() throws Exception {
        // Morning check is In progress, so its detail shows a progress value and still offers
        // Start.
        PatrollingDetailActivity detail = openDetail(openPatrols(), "Morning check", "In progress");
        View screen = detail.getWindow().getDecorView();
        assertEquals("Building damage", text(screen, R.id.txtLocationValue));
        assertEquals("Walk the platforms before opening.", text(screen, R.id.txtContentValue));
        assertEquals("2019-06-07 05:30:00", text(screen, R.id.txtSiteTime));
        // endProgress is private in the progress view, so reflection reads the value the bar was
        // given; the field comes back boxed as a Float, which is why the expected value is the
        // float literal 50f.
        Field end = HorizontalProgressView.class.getDeclaredField("endProgress");
        end.setAccessible(true);
        assertEquals(50f, end.get(detail.findViewById(R.id.progress_horizontal)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnStartPatrol).getVisibility());
        // Start on this patrol leads to the Ticket hall checkpoint.
        startPatrol(detail, "Ticket hall");
    }

    @Test
    public void detailShowsAPlaceholderWhenTheServerIsGone() throws Exception {
        PatrollingActivity patrols = openPatrols();
        // The server is stopped after the list loaded, so the row still opens the detail but its
        // fetch fails and the fields fall back to N/A.
        server.stop();
        ((RecyclerView) patrols.findViewById(R.id.recyclerViewData)).findViewHolderForAdapterPosition(0).itemView.performClick();
        PatrollingDetailActivity detail = next(PatrollingDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txtSiteName).equals("N/A"));
        assertEquals("N/A", text(detail.getWindow().getDecorView(), R.id.txtContentValue));
    }

    @Test
    public void checkpointShowsItsPlaceAndARouteFromHere() throws Exception {
        // Night round is New, and Start leads to Main gate.
        PatrollingCheckListActivity checklist = startPatrol(openDetail(openPatrols(), "Night round", "New"), "Main gate");
        View screen = checklist.getWindow().getDecorView();
        assertEquals("1 Place Louis-Armand", text(screen, R.id.txtLocationValue));
        assertEquals("Gate must be locked.", text(screen, R.id.txtContentValue));
        click(checklist, R.id.btnMap);
        // The map button starts an ACTION_VIEW intent, read from the shadow application; its saddr
        // is the location simulated in openPatrols and its daddr is the checkpoint's position.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("http://maps.google.com/maps?saddr=48.84,2.37&daddr=48.8443,2.3743", route.getDataString());
    }

    @Test
    public void scanningAWrongCodeShowsWhyAndTheRightOneOpensTheQuestion() throws Exception {
        PatrollingCheckListActivity checklist = startPatrol(openDetail(openPatrols(), "Night round", "New"), "Main gate");
        click(checklist, R.id.btnQrCode);
        PatrolQrCodeActivity scanner = next(PatrolQrCodeActivity.class);
        // A code other than Main gate's is refused with a snackbar naming the checkpoint, and no
        // screen is started.
        scan(scanner, "CP-QR-2");
        waitFor(() -> snackbar(scanner) != null);
        assertEquals("This QR code does not belong to Main gate", snackbar(scanner));
        assertNull(started());
        // The scanner accepts a second scan after a refusal; the right code opens the question and
        // finishes the scanner.
        scan(scanner, "CP-QR-1");
        QuestionActivity question = next(QuestionActivity.class);
        assertEquals("Is the main gate locked?", text(question.getWindow().getDecorView(), R.id.txtQuestion));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void swipingYesRecordsTheAnswerAndShowsTheNextCheckpoint() throws Exception {
        PatrollingCheckListActivity checklist = startPatrol(openDetail(openPatrols(), "Night round", "New"), "Main gate");
        QuestionActivity question = question(checklist, "CP-QR-1");
        // A swipe of 400 to the right answers Yes and leads on to Car park.
        swipe(question.findViewById(R.id.imgCenter), 400);
        checkpoint("Car park");
        // The server's last answer for patrol 1 holds answer 1 here, against 0 for the No swipe in
        // the next test.
        JsonObject answer = lastAnswer(server.patrolAnswers(1));
        assertEquals(1, answer.get("checkpoint_id").getAsInt());
        assertEquals(1, answer.get("answer").getAsInt());
    }

    @Test
    public void swipingNoReportsAnIssueWithNoteAndPhotos() throws Exception {
        PatrollingCheckListActivity checklist = startPatrol(openDetail(openPatrols(), "Night round", "New"), "Main gate");
        QuestionActivity question = question(checklist, "CP-QR-1");
        // A leftward swipe answers No and opens the issue report instead of the next checkpoint.
        swipe(question.findViewById(R.id.imgCenter), -400);
        PatrollingIssueActivity issue = next(PatrollingIssueActivity.class);

        // Back asks first; No stays on the report.
        issue.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's click run before the check that no screen was started.
        idle();
        assertNull(started());

        ((EditText) issue.findViewById(R.id.edtComment)).setText("Gate left open");
        // The camera and the gallery are devices: each answers the picker with an image file.
        for (int id : new int[]{R.id.layoutSelectPictureCamera, R.id.layoutSelectPictureGallery}) {
            click(issue, id);
            // Each picker's intent is answered with RESULT_OK and a one-path EXTRA_IMAGE_PATH list
            // naming a fresh 4 by 4 PNG, so the screen receives a real image file.
            Intent picker = shadowOf(app).getNextStartedActivity();
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getAbsolutePath());
            shadowOf(issue).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_IMAGE_PATH", paths));
        }
        RecyclerView photos = issue.findViewById(R.id.recyclerViewData);
        // One photo from each picker gives two.
        assertEquals(2, photos.getAdapter().getItemCount());
        // Submitting records answer 0 with the typed note and both photos, then moves on to Car
        // park as a Yes does.
        click(issue, R.id.btnSubmit);
        checkpoint("Car park");
        JsonObject answer = lastAnswer(server.patrolAnswers(1));
        assertEquals(0, answer.get("answer").getAsInt());
        assertEquals("Gate left open", answer.get("note").getAsString());
        assertEquals(2, answer.get("photos").getAsJsonArray().size());
    }

    @Test
    public void theIssueScreenTurnedWhileSendingLeavesTheReplyToNoDeadScreen() throws Exception {
        QuestionActivity question = question(startPatrol(openDetail(openPatrols(), "Night round", "New"), "Main gate"), "CP-QR-1");
        swipe(question.findViewById(R.id.imgCenter), -400);
        waitFor(() -> started() != null);
        // The issue screen is built by hand from its started intent, so the test holds its
        // controller and can recreate it.
        ActivityController<PatrollingIssueActivity> issue = Robolectric.buildActivity(PatrollingIssueActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        issue.get().findViewById(R.id.btnSubmit).performClick();
        // The server takes the answer; the screen turns before its reply is handled.
        for (int i = 0; i < 100 && server.patrolAnswers(1).isEmpty(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        issue.recreate();
        // Advancing the looper 500 ms runs any queued handling of the reply before the check.
        later(500);
        // The destroyed screen does not act on the reply: it opens no next checkpoint.
        assertNull(started());
    }

    @Test
    public void theLastAnswerCompletesThePatrol() throws Exception {
        PatrollingActivity patrols = openPatrols();
        PatrollingDetailActivity detail = openDetail(patrols, "Morning check", "In progress");
        // CP-QR-5 is Ticket hall's code in this patrol.
        QuestionActivity question = question(startPatrol(detail, "Ticket hall"), "CP-QR-5");
        // Here the Yes radio button answers instead of a swipe, and 250 ms of looper time lets the
        // completion dialog be posted.
        click(question, R.id.rbYes);
        later(250);
        waitFor(() -> question.getSupportFragmentManager().findFragmentByTag("complete") != null);
        DialogFragment complete = (DialogFragment) question.getSupportFragmentManager().findFragmentByTag("complete");
        complete.getView().findViewById(R.id.btnOk).performClick();
        idle();
        // OK on the complete dialog starts PatrollingDetailActivity again.
        assertEquals(PatrollingDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The detail object held from before is the one checked, so the existing screen must
        // itself hide Start once the patrol is finished.
        waitFor(() -> detail.findViewById(R.id.btnStartPatrol).getVisibility() == View.GONE);
        // The list reloads with its search.
        waitFor(() -> "Morning check|Finish".equals(row(patrols, 0)) && count(patrols) == 1);
    }
}
