/*
 * Drives the app's sign-in flows end to end against the local server that AppTestCase starts. Each
 * test begins at the launcher or at a signed-in home screen, acts on views, and waits for the next
 * started activity or snackbar. It then checks the stored preferences and the server's own record
 * of sessions. Several tests also call the server directly with the stored token to prove a
 * session is live or ended. assertSecretsKept checks that no request URL carried a password and no
 * log line held the token.
 */
package com.priravan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.priravan.activities.ForgotPasswordActivity;
import com.priravan.activities.HomeActivity;
import com.priravan.activities.LoginActivity;
import com.priravan.activities.LoginQrCodeActivity;
import com.priravan.activities.OtpVerificationActivity;
import com.priravan.activities.PatrollingActivity;
import com.priravan.activities.ProfileActivity;
import com.priravan.activities.QrScannerCodeActivity;
import com.priravan.activities.ResetPasswordActivity;
import com.priravan.models.QrResponseModel;
import com.priravan.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, password reset, QR/OTP sign-in, site choice, profile, session expiry and logout. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AppTestCase {
    /**
     * Accounts the server knows; the tests sign in with them, so their passwords and sites must
     * match the server's data.
     */
    private static final String ALICE = "alice@priravan.test", BOB = "bob@priravan.test";

    @Test
    public void signInChecksFieldsShowsServerErrorAndStoresSession() throws Exception {
        // Location access lets the app read the position simulated below; CurrentLocation stores
        // nothing without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        LoginActivity login = next(LoginActivity.class);
        // Each invalid pair is checked for its field error right after the click, with no waiting,
        // so these checks happen before any request is made.
        signIn(login, "", "x");
        assertError(login, R.id.edtEmail, R.string.errEmail);
        signIn(login, "alice@", "x");
        assertError(login, R.id.edtEmail, R.string.errValidEmail);
        signIn(login, ALICE, "");
        assertError(login, R.id.edtPassword, R.string.errPassword);
        signIn(login, ALICE, "wrong");
        // A wrong password does reach the server, so the test waits for the server's message in a
        // snackbar and then checks that no session was opened.
        waitFor(() -> "Invalid email or password".equals(snackbar(login)));
        assertFalse(server.isSignedIn(ALICE));

        // The position is simulated and the looper idled before signing in, because signInPlace
        // must later show exactly these coordinates sent along with the sign-in.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8443);
        here.setLongitude(2.3744);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        idle();
        signIn(login, ALICE, "alice123");
        next(HomeActivity.class);
        PrefManager prefs = prefs();
        // This account lands on home with its site already stored, unlike BOB, who is sent to the
        // scanner to pick a site.
        assertTrue(prefs.isLogged() && prefs.isSite() && server.isSignedIn(ALICE));
        assertEquals(1, prefs.getSiteId());
        assertEquals("Paris Transit", prefs.getWebsiteName());
        // A 200 from a direct call made with the stored token shows that the token names a live
        // session on the server.
        assertEquals(200, call("get-profile", prefs.getApiToken()));
        // The place is recorded as latitude and longitude joined by a comma.
        assertEquals("48.8443,2.3744", server.signInPlace(ALICE));
        assertSecretsKept(prefs.getApiToken());
    }

    @Test
    public void passwordShowsAndHides() throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        EditText password = login.findViewById(R.id.edtPassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each click flips the mask, so two clicks restore it.
        click(login, R.id.imgbtnShowHide);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.imgbtnShowHide);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgottenPasswordIsResetWithTheServersCode() throws Exception {
        launch();
        click(next(LoginActivity.class), R.id.txtForgotPassword);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot, R.id.edtEmail, BOB);
        click(forgot, R.id.btnSend);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        // The reset screen receives the address typed on the previous screen.
        assertEquals(BOB, text(reset, R.id.edtEmail));
        type(reset, R.id.edtNewPassword, "n3wpass");
        type(reset, R.id.edtConfirmPassword, "n3wpass");
        // With matching passwords but no one-time code, the code field is the one that fails.
        click(reset, R.id.btnSubmit);
        assertError(reset, R.id.edtOneTime, R.string.errOtp);
        // The code the server issued for this account, read from the server side.
        type(reset, R.id.edtOneTime, server.lastResetCode(BOB));
        type(reset, R.id.edtConfirmPassword, "other");
        click(reset, R.id.btnSubmit);
        assertError(reset, R.id.edtConfirmPassword, R.string.errMatchPassword);
        // A confirmation differing only in letter case is still rejected, so the match is
        // case-sensitive.
        type(reset, R.id.edtConfirmPassword, "N3WPASS");
        click(reset, R.id.btnSubmit);
        assertError(reset, R.id.edtConfirmPassword, R.string.errMatchPassword);
        type(reset, R.id.edtConfirmPassword, "n3wpass");
        click(reset, R.id.btnSubmit);

        LoginActivity login = next(LoginActivity.class);
        signIn(login, BOB, "bob123");
        // The old password must now fail.
        waitFor(() -> "Invalid email or password".equals(snackbar(login)));
        signIn(login, BOB, "n3wpass");
        // This account has no site yet, so sign-in leads to the scanner instead of home.
        next(QrScannerCodeActivity.class);
        assertTrue(server.isSignedIn(BOB));
        assertSecretsKept(prefs().getApiToken());
    }

    @Test
    public void qrCodeAndOtpSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is for the scanner screens; location is for the stored position.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8443);
        here.setLongitude(2.3744);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The position is set as last known, not simulated. The assertions below show it stored by
        // the time the QR screen opens, with no update delivered.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        launch();
        click(next(LoginActivity.class), R.id.txtQrCode);
        assertEquals("48.8443", prefs().getLatitude());
        assertEquals("2.3744", prefs().getLongitude());

        // handleResult is given a decoded result directly, so no camera is involved.
        next(LoginQrCodeActivity.class).handleResult(qr("USER-QR-BOB"));
        // The intent is peeked, not taken, so its extras can be checked before next consumes it.
        waitFor(() -> started() != null);
        Intent started = started();
        assertEquals("USER-QR-BOB", started.getStringExtra("scanresult"));
        assertEquals("phone", ((QrResponseModel) started.getSerializableExtra("data")).getSend_to());
        OtpVerificationActivity otp = next(OtpVerificationActivity.class);
        assertEquals("Bob Durand", text(otp, R.id.txtUserName));
        assertEquals(otp.getString(R.string.enter_otp, "+33 6 12 00 00 02"), text(otp, R.id.txtMessage));

        String first = server.lastOtp(BOB);
        // A three-character code is rejected at once, with no waiting, so this check runs without
        // a request.
        type(otp, R.id.edtOtp, first.substring(0, 3));
        click(otp, R.id.btnContinue);
        assertEquals(otp.getString(R.string.errOtp), snackbar(otp));
        // Resending must issue a new code; first is kept to compare against.
        click(otp, R.id.txtResend);
        waitFor(() -> "OTP sent to your phone".equals(snackbar(otp)));
        assertFalse(first.equals(server.lastOtp(BOB)));
        type(otp, R.id.edtOtp, server.lastOtp(BOB));
        click(otp, R.id.btnContinue);
        next(QrScannerCodeActivity.class).handleResult(qr("SITE-QR-AIRPORT"));
        next(HomeActivity.class);
        assertTrue(server.isSignedIn(BOB));
        assertEquals(200, call("get-profile", prefs().getApiToken()));
        assertSecretsKept(prefs().getApiToken());
        // Relaunching goes straight to home, so the stored session and site survive a fresh start
        // from the launcher.
        launch();
        next(HomeActivity.class);
    }

    @Test
    public void siteIsChosenByScanOrFromTheLists() throws Exception {
        signIn(BOB, "bob123");
        waitFor(() -> started() != null);
        // Kept so the scanner can be rebuilt later exactly as the sign-in screen opened it.
        Intent fromLogin = started();
        assertTrue(prefs().isLogged() && !prefs().isSite());
        QrScannerCodeActivity scanner = next(QrScannerCodeActivity.class);
        scanner.handleResult(qr("SITE-QR-CENTRAL"));
        // A site outside this account's access is refused with a snackbar, and the scanner stays
        // open for another scan.
        waitFor(() -> "You have no access to this site".equals(snackbar(scanner)));
        scanner.handleResult(qr("SITE-QR-AIRPORT"));
        next(HomeActivity.class);
        // Arguments are site id, site name and website id.
        assertSite(3, "Airport Hangar", 2);

        // The dialog first lists websites; clicking one replaces the rows with that website's
        // sites once the server answers.
        RecyclerView list = openSelectSite(fromLogin);
        clickRow(list, "North Logistics");
        waitFor(() -> rows(list).equals(Arrays.asList("Harbour Depot", "Airport Hangar")));
        clickRow(list, "Harbour Depot");
        next(HomeActivity.class);
        assertSite(2, "Harbour Depot", 2);

        // Here picking the website leads straight to home with no site row clicked, as the stored
        // site 4 of website 3 shows.
        clickRow(openSelectSite(fromLogin), "South Retail");
        next(HomeActivity.class);
        assertSite(4, "Riverside Mall", 3);
    }

    @Test
    public void siteIsSwitchedFromHomesAvatarByListOrScan() throws Exception {
        HomeActivity home = bobAtHarbour();
        RecyclerView list = openSwitchSite(home);
        clickRow(list, "North Logistics");
        waitFor(() -> rows(list).size() == 2);
        // Back while the sites are shown returns to the website list instead of closing the
        // dialog, as the next assertion checks.
        switchDialog(home).getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("North Logistics", "South Retail"), rows(list));
        clickRow(list, "North Logistics");
        waitFor(() -> rows(list).equals(Arrays.asList("Harbour Depot", "Airport Hangar")));
        clickRow(list, "Airport Hangar");
        home = next(HomeActivity.class);
        assertSite(3, "Airport Hangar", 2);

        openSwitchSite(home);
        // The scan entry in the switch dialog opens the scanner, and a scanned site replaces the
        // current one.
        switchDialog(home).getView().findViewById(R.id.layoutScan).performClick();
        next(QrScannerCodeActivity.class).handleResult(qr("SITE-QR-RIVERSIDE"));
        next(HomeActivity.class);
        assertSite(4, "Riverside Mall", 3);
    }

    @Test
    public void profileShowsTheUser() throws Exception {
        ProfileActivity profile = openProfile(signInAlice());
        // The profile arrives from the server after the screen opens, so the test waits for the
        // name.
        waitFor(() -> "Alice Martin".equals(text(profile, R.id.txtUserName)));
        assertEquals("+33 6 12 00 00 01", text(profile, R.id.txtUserMobile));
        assertEquals(ALICE, text(profile, R.id.txtEmailValue));
        assertEquals("2019-01-15 09:00:00", text(profile, R.id.txtJoinedValue));
    }

    @Test
    public void expiredSessionAsksToSignInAgain() throws Exception {
        HomeActivity home = signInAlice();
        String token = prefs().getApiToken();
        // The session is ended on the server while the app still holds the token, so the next
        // authenticated screen gets a rejection.
        assertEquals(200, call("logout", token));
        ProfileActivity profile = openProfile(home);
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("Expired") != null);
        DialogFragment expired = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("Expired");
        // Signing in again from the dialog clears the stored token and logged-in flag before the
        // sign-in screen opens.
        expired.getView().findViewById(R.id.btnSignIn).performClick();
        next(LoginActivity.class);
        assertEquals("", prefs().getApiToken());
        assertFalse(prefs().isLogged());
    }

    @Test
    public void logoutFromHomeAndPatrolDrawersEndsTheSession() throws Exception {
        HomeActivity home = signInAlice();
        String token = prefs().getApiToken();
        // Both drawers must end the session on the server and clear the token; the second pass
        // repeats this from the patrol screen with a fresh token.
        click(home, R.id.layoutLogout);
        LoginActivity login = next(LoginActivity.class);
        assertSignedOut(token);

        signIn(login, ALICE, "alice123");
        home = next(HomeActivity.class);
        token = prefs().getApiToken();
        click(home, R.id.layoutViewPatrolling);
        PatrollingActivity patrol = next(PatrollingActivity.class);
        click(patrol, R.id.layoutLogout);
        next(LoginActivity.class);
        assertSignedOut(token);
    }

    // ---------------------------------------------------------------- helpers

    private HomeActivity signInAlice() throws Exception {
        signIn(ALICE, "alice123");
        return next(HomeActivity.class);
    }

    private HomeActivity bobAtHarbour() throws Exception {
        signIn(BOB, "bob123");
        // A harbour site scan gives BOB a stored site before each switch test starts.
        next(QrScannerCodeActivity.class).handleResult(qr("SITE-QR-HARBOUR"));
        return next(HomeActivity.class);
    }

    private ProfileActivity openProfile(HomeActivity home) throws Exception {
        click(home, R.id.layoutProfile);
        // Moves the main looper clock 600 ms ahead, so work posted with a delay after the click
        // runs before next looks for the started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return next(ProfileActivity.class);
    }

    private RecyclerView openSelectSite(Intent scannerIntent) throws Exception {
        // Built from the intent the sign-in screen started, so its extras make the dialog report
        // LoginActivity as its source.
        QrScannerCodeActivity scanner = Robolectric.buildActivity(QrScannerCodeActivity.class, scannerIntent).setup().get();
        click(scanner, R.id.btnSelectSite);
        DialogFragment dialog = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("Select");
        assertEquals("LoginActivity", dialog.getArguments().getString("fromActivity"));
        assertEquals("SELECT WEBSITE", ((TextView) dialog.getView().findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerViewData);
        // Rows come from the server, so the test polls until both websites are laid out.
        waitFor(() -> rows(list).equals(Arrays.asList("North Logistics", "South Retail")));
        return list;
    }

    private RecyclerView openSwitchSite(HomeActivity home) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(home, R.id.imgbtnSelect);
        assertEquals("SELECT WEBSITE", ((TextView) switchDialog(home).getView().findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = switchDialog(home).getView().findViewById(R.id.recyclerViewData);
        waitFor(() -> rows(list).size() == 2);
        return list;
    }

    /**
     * Looked up on each use, since the dialog is found by its tag and not kept.
     */
    private DialogFragment switchDialog(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Switch");
    }

    private void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idles so work posted by the text change runs before the next step.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertError(Activity activity, int id, int message) {
        // String.valueOf turns a missing error into "null", so the comparison fails instead of
        // throwing.
        assertEquals(activity.getString(message), String.valueOf(((TextView) activity.findViewById(id)).getError()));
    }

    private void assertSite(int siteId, String siteName, int websiteId) {
        PrefManager prefs = prefs();
        assertTrue(prefs.isSite());
        assertEquals(siteId, prefs.getSiteId());
        assertEquals(siteName, prefs.getSiteName());
        assertEquals(websiteId, prefs.getWebsiteId());
    }

    /** No request carried a password in its URL, and no log line holds the session token. */
    private void assertSecretsKept(String token) {
        for (String query : server.queries()) {
            // String.valueOf covers requests with no query string, which the server records as
            // null.
            assertFalse(query, String.valueOf(query).contains("password"));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The query and message are the failure text, so a failing assertion shows the
            // offending entry.
            assertFalse(item.msg, String.valueOf(item.msg).contains(token));
        }
    }

    private void assertSignedOut(String oldToken) throws Exception {
        assertFalse(server.isSignedIn(ALICE));
        assertEquals("", prefs().getApiToken());
        assertEquals(401, call("get-profile", oldToken));
    }

    private static PrefManager prefs() {
        return new PrefManager(RuntimeEnvironment.getApplication());
    }

    private static Result qr(String text) {
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    /** The code the server answers to a token-only request, as another client would see it. */
    private int call(String endpoint, String token) throws Exception {
        // Reads the code field of the JSON body, not the HTTP status. getInputStream throws for an
        // HTTP error status, so the 401 expected in assertSignedOut must be the body's code.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + endpoint + "?api_token=" + token).openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().get("code").getAsInt();
        }
    }

    /** Names in a website or site list, as laid out on a screen. */
    private static List<String> rows(RecyclerView list) {
        // The test host draws no frames, so measuring and laying out by hand makes RecyclerView
        // bind its rows before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        // A list whose dialog was dismissed reports no rows, so waits on a closed dialog never
        // match.
        return list.isShown() ? names : new ArrayList<>();
    }

    private void clickRow(RecyclerView list, String name) {
        // rows reads children in the same order, so the index found there is the child to click.
        int index = rows(list).indexOf(name);
        if (index < 0) {
            fail("no row " + name + " in " + rows(list));
        }
        list.getChildAt(index).performClick();
        idle();
    }
}
