/*
 * Checks the login screen. A wrong email and password show an error toast, leave the user unpaid
 * and keep the screen open. The activity's own defaultEmail and defaultPassword fields make the
 * user VIP, store the login flag in PrefsStore and finish the screen.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wrongAccountShowsItsToastAndTheDefaultAccountMakesTheUserVip() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.login_email);
        EditText password = login.findViewById(R.id.login_password);

        email.setText("someone@example.com");
        password.setText("guess");
        login.findViewById(R.id.login_login).performClick();
        // Idling the main looper lets the toast post before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Email or password is wrong, please check", ShadowToast.getTextOfLatestToast());
        assertFalse(VipManager.isVip());
        assertFalse(login.isFinishing());

        // The same fields are reused in place, so the second click checks the activity's built-in
        // account.
        email.setText(login.defaultEmail);
        password.setText(login.defaultPassword);
        login.findViewById(R.id.login_login).performClick();
        // No idle follows this click, so VIP state, the pref and finishing are all set during the
        // click itself.
        assertTrue(VipManager.isVip());
        assertTrue(PrefsStore.getBoolean(VipManager.loginPrefKey, false));
        assertTrue(login.isFinishing());
    }
}
