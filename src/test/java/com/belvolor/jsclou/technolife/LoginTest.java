/*
 * Drives the login and sign-up screens through Robolectric and checks the activity each one
 * starts, the toasts it shows, the user record stored in SQLite and the session flag. Each test
 * reaches screens through the AppTest helpers rather than calling the activities directly. Student
 * and lecturer accounts should land on different home screens. Logging out should clear the
 * session but leave the ID in the login form. Refused attempts should start no activity and store
 * no session. The tests rely on the fixture accounts "1001"/"rahasia" and "D01"/"dosen01" and on
 * NIM "1002" being on a class roll.
 */
package com.belvolor.jsclou.technolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvolor.jsclou.technolife.AppDosen.MainDosen;
import com.belvolor.jsclou.technolife.login.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void studentLogsInStaysSignedInAndLogsOut() throws Exception {
        MainActivity home = login("1001", "rahasia", MainActivity.class);
        // The student record saved at login carries the class id, so account 1001 reads back as
        // K1.
        assertEquals("K1", new SqliteHandler(home).getUserDetails().get("id_class"));
        assertEquals("Andi Pratama", home.getTitle().toString());

        // A second LoginActivity opened while the session is active should not show its form; it
        // should finish itself and forward to MainActivity.
        LoginActivity again = start(LoginActivity.class, new Intent());
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.btnlogout);
        // Logout is expected to return to the login form.
        LoginActivity form = next(home, LoginActivity.class);
        assertFalse(new SessionManager(form).isLoggedIn());
        // After logout the ID field is prefilled with the account that just left.
        assertEquals("1001", text(form, R.id.etEmail));
    }

    @Test
    public void lecturerReachesMainDosenAndLogsOutWithId() throws Exception {
        // ID "D01" routes to MainDosen instead of MainActivity, so the role decides the home
        // screen.
        MainDosen home = login("D01", "dosen01", MainDosen.class);
        // Lecturer details are read back through getUserDosen, not getUserDetails.
        assertEquals("D01", new SqliteHandler(home).getUserDosen().get("id"));
        click(home, R.id.btnlogout);
        assertEquals("D01", text(next(home, LoginActivity.class), R.id.etEmail));
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Runs two seconds of the main looper's clock before the visibility check, so any delayed
        // reveal of the login box has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, login.findViewById(R.id.LoginBox).getVisibility());
        type(login, R.id.etEmail, "1001");
        click(login, R.id.btnLogin);
        // With the password empty, the refusal toast is read at once with no waiting.
        assertEquals("Please enter the credentials!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etpassword, "salah");
        click(login, R.id.btnLogin);
        // A wrong password is only refused after the lookup answers, so this waits for the toast
        // instead of reading the latest one.
        waitForToast("data tidak di temukan,username atau password salah");
        assertNull(shadowOf(login).getNextStartedActivity());
        // The application context is used so the check does not depend on the login activity.
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void signUpOfANimOnTheRollReachesConfirmasi() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btnsignup);
        Registrasi registrasi = next(login, Registrasi.class);
        click(registrasi, R.id.students);
        // The "students" choice leads to the student sign-up form.
        Activity_Signup signup = next(registrasi, Activity_Signup.class);
        type(signup, R.id.nim, "1002");
        type(signup, R.id.nama, "Citra Lestari");
        type(signup, R.id.email, "citra@campus.example");
        type(signup, R.id.password, "baru");
        click(signup, R.id.btnsignup);
        Confirmasi confirmasi = next(signup, Confirmasi.class);
        click(confirmasi, R.id.backlogin);
        next(confirmasi, LoginActivity.class);

        // The account just registered must now log in as a student.
        login("1002", "baru", MainActivity.class);
    }

    @Test
    public void signUpRefusesAnUnknownNimAndAnEmptyField() throws Exception {
        // The form is opened directly, without going through Registrasi.
        Activity_Signup signup = start(Activity_Signup.class, new Intent());
        type(signup, R.id.nim, "9999");
        type(signup, R.id.nama, "Orang Luar");
        type(signup, R.id.email, "luar@campus.example");
        click(signup, R.id.btnsignup);
        // The password is still empty here, so the form refuses before any lookup.
        assertEquals("lengkapi data", ShadowToast.getTextOfLatestToast());

        type(signup, R.id.password, "apa");
        click(signup, R.id.btnsignup);
        // NIM 9999 is on no class roll, so sign-up is refused after the lookup and nothing is
        // started.
        waitForToast("NIM tidak terdaftar di kelas manapun");
        assertNull(shadowOf(signup).getNextStartedActivity());
    }
}
