/*
 * Drives the ticket-creation wizard end to end under Robolectric. Each test signs in, opens the
 * wizard from Home, moves through its pages with the Next, Previous and back controls, and checks
 * the combined title and step label after each move. The helpers page, rows and row find a page's
 * fragment view and lay its RecyclerView out at a fixed size, so that view holders exist before a
 * row is read or clicked. The first test covers a subject that has all five pages, including the
 * viewer, dial and document-picker intents, then checks what the server recorded and that Home
 * lists the new ticket after a refresh. The other tests check a subject whose wizard jumps from
 * the description page to the comment page, and check that Next stays on a page that isn't filled
 * in and shows its error.
 */
package com.priravan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priravan.activities.AddTicketActivity;
import com.priravan.activities.HomeActivity;
import com.priravan.fragments.AddTicketFragment;
import com.priravan.fragments.CallerListFragment;
import com.priravan.fragments.DocumentReaderFragment;
import com.priravan.fragments.SubjectListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WizardTest extends AppTestCase {
    /**
     * Set only by openWizard, so it is null until that runs; the first test uses it at the end to
     * refresh Home after the wizard closes.
     */
    private HomeActivity home;

    /** Signs alice in from the launcher and opens the wizard with Home's add button. */
    private AddTicketActivity openWizard() throws Exception {
        signIn("alice@priravan.test", "alice123");
        home = next(HomeActivity.class);
        click(home, R.id.fabAdd);
        AddTicketActivity wizard = next(AddTicketActivity.class);
        // Polls until the subject list reports three items, so rows 0 and 1 exist before any test
        // clicks them; each poll lays the list out again through rows().
        waitFor(() -> rows(wizard, SubjectListFragment.class).getAdapter().getItemCount() == 3);
        return wizard;
    }

    /** The view of the wizard page shown by the given fragment class. */
    private static View page(AddTicketActivity wizard, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the class, or null when there is none, in which
        // case rows() and text() would throw NullPointerException.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** A page's list, laid out so its rows exist. */
    private static RecyclerView rows(AddTicketActivity wizard, Class<? extends Fragment> type) {
        RecyclerView list = page(wizard, type).findViewById(R.id.recyclerViewData);
        // The list is never drawn in the test, so a fixed 480 by 800 pixel measure and layout is
        // what makes it create view holders for its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(AddTicketActivity wizard, Class<? extends Fragment> type, int position) {
        // findViewHolderForAdapterPosition gives null for a row that falls outside the laid-out
        // window, so position must be one of the rows that fit in it.
        return rows(wizard, type).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Title and step label as the wizard shows them. */
    private static String step(Activity wizard) {
        // The asserted labels are the title, one space, then the step text, as in "DESCRIPTION
        // STEP 2".
        return text(wizard.getWindow().getDecorView(), R.id.txtTitle) + " " + text(wizard.getWindow().getDecorView(), R.id.txtStep);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void createsTicketThroughAllFivePages() throws Exception {
        AddTicketActivity wizard = openWizard();
        assertEquals("Fire safety", text(row(wizard, SubjectListFragment.class, 0), R.id.txtName));
        // The first subject, Fire safety, is the one stored later with subject_id 1 and shown with
        // all five pages.
        row(wizard, SubjectListFragment.class, 0).performClick();
        click(wizard, R.id.imgBtnNext);
        assertEquals("DESCRIPTION STEP 2", step(wizard));
        ((EditText) wizard.findViewById(R.id.edtDescription)).setText("Sprinkler leaking on platform 2");
        click(wizard, R.id.imgBtnNext);

        assertEquals("PDF LINKED STEP 3", step(wizard));
        assertEquals("instructions.pdf", text(page(wizard, DocumentReaderFragment.class), R.id.txtFileName));
        click(wizard, R.id.btnOpen);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer's data is opened as a URL and cast to HttpURLConnection, so it must be an
        // http or https link that answers during the test; only the reported content type is
        // checked.
        HttpURLConnection pdf = (HttpURLConnection) new URL(viewer.getData().toString()).openConnection();
        assertEquals("application/pdf", pdf.getContentType());
        click(wizard, R.id.imgBtnNext);

        assertEquals("CALL LIST STEP 4", step(wizard));
        assertEquals(2, rows(wizard, CallerListFragment.class).getAdapter().getItemCount());
        View caller = row(wizard, CallerListFragment.class, 0);
        assertEquals("Paul Girard", text(caller, R.id.txtCallerName));
        caller.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled URI is the shown number with +33 in front, so a row showing 612345678 must
        // dial tel:+33612345678.
        assertEquals("tel:+33" + text(caller, R.id.txtCallerNumber), dial.getData().toString());
        click(wizard, R.id.imgBtnNext);

        assertEquals("COMMENT STEP 5", step(wizard));
        // On the last page, Done takes the place of Next.
        assertTrue(shown(wizard, R.id.txtDone) && !shown(wizard, R.id.imgBtnNext));
        // Back, by the key or by the arrow, returns to the call list, which goes on with Next.
        wizard.onBackPressed();
        assertEquals("CALL LIST STEP 4", step(wizard));
        assertTrue(shown(wizard, R.id.imgBtnNext) && !shown(wizard, R.id.txtDone));
        click(wizard, R.id.imgBtnNext);
        // After Next returns to the comment page, the arrow goes back, and Next must show again;
        // this covers the arrow as well as the back key.
        click(wizard, R.id.imgbtnBack);
        assertTrue(shown(wizard, R.id.imgBtnNext) && !shown(wizard, R.id.txtDone));
        click(wizard, R.id.imgBtnNext);
        assertEquals("COMMENT STEP 5", step(wizard));
        ((EditText) wizard.findViewById(R.id.edtComment)).setText("Area closed off");
        // The file's name is what the page must show after the pick, and its bytes begin with a
        // PDF header.
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.pdf");
        try (FileOutputStream out = new FileOutputStream(document)) {
            out.write("%PDF-1.4 leak".getBytes());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(wizard, R.id.imgbtnAttachment);
        Intent picker = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Hands the picker's result to the activity as if the user had chosen the file, with its
        // file URI as the data.
        shadowOf(wizard).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        assertEquals("leak.pdf", text(page(wizard, AddTicketFragment.class), R.id.txtFileName));

        click(wizard, R.id.txtDone);
        // Creation is awaited by polling until the activity finishes, and only then are the toast
        // and the server read.
        waitFor(wizard::isFinishing);
        assertEquals("Ticket created successfully", ShadowToast.getTextOfLatestToast());
        JsonObject ticket = server.tickets(1).get(0);
        assertEquals("Sprinkler leaking on platform 2", ticket.get("content").getAsString());
        assertEquals(1, ticket.get("subject_id").getAsInt());
        List<JsonObject> actions = server.ticketActions(ticket.get("id").getAsInt());
        // The comment is stored as the first action and the attached document as the second.
        assertEquals(2, actions.size());
        assertEquals("Area closed off", actions.get(0).get("desc").getAsString());
        assertEquals("document", actions.get(1).get("history_type").getAsString());

        pullDown(home.findViewById(R.id.swiperefresh));
        RecyclerView list = home.findViewById(R.id.recyclerViewData);
        // Home's list is laid out again on each poll, because refreshed data only becomes rows
        // after layout; the wait ends when the first row shows the new description.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txtSiteDescription).equals("Sprinkler leaking on platform 2");
        });
    }

    @Test
    public void skipsPdfAndCallPagesForSubjectWithNeither() throws Exception {
        AddTicketActivity wizard = openWizard();
        // Row 1 is stored with subject_id 2 and has no PDF or call pages, so Next after the
        // description lands on the comment page, labelled step 3.
        row(wizard, SubjectListFragment.class, 1).performClick();
        click(wizard, R.id.imgBtnNext);
        ((EditText) wizard.findViewById(R.id.edtDescription)).setText("Cracked wall in the hall");
        click(wizard, R.id.imgBtnNext);
        assertEquals("COMMENT STEP 3", step(wizard));
        assertTrue(shown(wizard, R.id.txtDone) && !shown(wizard, R.id.imgBtnNext));

        // Previous, the arrow and the back key must each return to the description page, never to
        // a skipped page.
        click(wizard, R.id.imgBtnPrevious);
        assertEquals("DESCRIPTION STEP 2", step(wizard));
        click(wizard, R.id.imgBtnNext);
        click(wizard, R.id.imgbtnBack);
        assertEquals("DESCRIPTION STEP 2", step(wizard));
        click(wizard, R.id.imgBtnNext);
        wizard.onBackPressed();
        assertEquals("DESCRIPTION STEP 2", step(wizard));
        click(wizard, R.id.imgBtnNext);
        assertEquals("COMMENT STEP 3", step(wizard));

        click(wizard, R.id.txtDone);
        waitFor(wizard::isFinishing);
        JsonObject ticket = server.tickets(1).get(0);
        assertEquals("Cracked wall in the hall", ticket.get("content").getAsString());
        assertEquals(2, ticket.get("subject_id").getAsInt());
        // With no comment and no attachment, the server records no action for the ticket.
        assertTrue(server.ticketActions(ticket.get("id").getAsInt()).isEmpty());
    }

    @Test
    public void nextStaysOnUnverifiedPageWithItsMessage() throws Exception {
        AddTicketActivity wizard = openWizard();
        // With no subject selected, Next leaves the wizard on step 1 and shows errSubject.
        click(wizard, R.id.imgBtnNext);
        assertEquals("SUBJECTS STEP 1", step(wizard));
        assertEquals(wizard.getString(R.string.errSubject), snackbar(wizard));

        row(wizard, SubjectListFragment.class, 0).performClick();
        click(wizard, R.id.imgBtnNext);
        // The first Next passes the subject page; the second, with an empty description, stays on
        // step 2.
        click(wizard, R.id.imgBtnNext);
        assertEquals("DESCRIPTION STEP 2", step(wizard));
        assertEquals(wizard.getString(R.string.errDescription), snackbar(wizard));
    }
}
