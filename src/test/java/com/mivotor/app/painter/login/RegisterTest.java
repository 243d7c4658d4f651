/*
 * Robolectric tests that drive the painter registration screen end to end. They open it from the
 * login screen, fill each field by text or through its picker dialog, submit, and check field
 * errors, server alerts, the stored login and the move to the home screen. openRegister reaches
 * the form, and fillForm builds on it to give a complete form with the passwords still unset. The
 * tests then change single fields to reach each refusal path. pick and pickRow tap rows in the two
 * kinds of picker dialog, and png supplies image bytes for the KYC document.
 */
package com.mivotor.app.painter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.login_register.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Taps, reads and waits go through AppTestBase helpers (press, text, error, startApp,
 * awaitTopDialogWith, alertText) and its painter constants.
 */
public class RegisterTest extends AppTestBase {

    @Test
    public void painterRegistersWithTheLookUpsAndIsLoggedIn() {
        // fillForm does not touch the password fields, so setting both to the same value here
        // completes the form for submission.
        Activity register = fillForm("9812345678");
        ((EditText) register.findViewById(R.id.np_register_pwd_edt)).setText("Kavi#2468");
        ((EditText) register.findViewById(R.id.np_register_con_pwd_edt)).setText("Kavi#2468");
        press(register.findViewById(R.id.np_register_sign_up_btn));

        // The test fails unless the register screen finishes within the limit passed; finishing is
        // the sign that the server accepted the form.
        assertTrue(Host.runUntil(register::isFinishing, 10000));
        assertEquals("Registration successful.", ShadowToast.getTextOfLatestToast());
        // The next queued intent must target HomeActivity, so a successful registration goes
        // straight to the home screen with no separate login.
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        SharedPreference saved = new SharedPreference();
        assertTrue(saved.isUserLoggedIn());
        // The stored login response is JSON, and parsing it into LoginResponseModel checks the
        // saved name and id as well as the logged-in flag.
        LoginResponseModel login = new Gson().fromJson(saved.getLoginResponse(), LoginResponseModel.class);
        assertEquals("Anil Rao", login.getLoginData().getName());
        // The data file holds painters 1 to 3: the new painter is the fourth.
        assertEquals("4", login.getLoginData().getId());

        // Signed out, the painter logs in again with the password given at registration alone.
        saved.clearLogin(register);
        // Drains every intent queued by signing out, so that the following nextStarted call sees
        // only what the fresh start queues.
        while (Host.nextStarted() != null) {
            // the login screen that signing out opened
        }
        Activity again = startApp();
        // A wrong password is refused first, so the later success shows that only the password
        // given at registration is accepted.
        assertEquals("Invalid mobile number or password.", refusedLogin(again, "9812345678", "Kavi#1357"));
        signInTo(again, "9812345678", "Kavi#2468");
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFormIsRefusedOnItsFields() {
        Activity register = openRegister();
        // Pressing sign up on an untouched form must set an error on every required field at once,
        // not just the first one.
        press(register.findViewById(R.id.np_register_sign_up_btn));

        assertEquals(register.getString(R.string.err_name_empty), error(register, R.id.np_register_name_edt));
        assertEquals(register.getString(R.string.err_mobile_empty), error(register, R.id.np_register_mobile_edt));
        assertEquals(register.getString(R.string.err_location_empty), error(register, R.id.np_register_location_edt));
        assertEquals(register.getString(R.string.err_store_name_empty), error(register, R.id.np_register_store_txt));
        assertEquals(register.getString(R.string.err_choose_language_empty), error(register, R.id.np_register_language_txt));
        // The document type field is flagged with the select_document_type prompt rather than with
        // an err_ string like the other fields.
        assertEquals(register.getString(R.string.select_document_type), error(register, R.id.np_register_document_name));
        assertEquals(register.getString(R.string.err_enter_kyc_empty), error(register, R.id.np_register_kyc_edt));
        assertEquals(register.getString(R.string.err_select_kyc_doc_empty), error(register, R.id.np_register_kyc_document_file_edt));
        assertEquals(register.getString(R.string.err_dob_empty), error(register, R.id.np_register_dob_edt));
        // Validation fails before any request, so no dialog of any kind has been shown and
        // getLatestDialog stays null.
        assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void filledFormIsCheckedByTheRulesAndTheServer() {
        Activity register = fillForm("9812345678");
        EditText reKyc = register.findViewById(R.id.np_register_re_kyc_edt);
        // A re-entered KYC number that differs from the ABC1234567 set by fillForm gives the
        // mismatch error, and "anil@1" fails the UPI format.
        reKyc.setText("XYZ1234567");
        ((EditText) register.findViewById(R.id.np_register_upi_id_edt)).setText("anil@1");
        press(register.findViewById(R.id.np_register_sign_up_btn));
        assertEquals(register.getString(R.string.err_re_enter_kyc_mismatch), reKyc.getError().toString());
        assertEquals(register.getString(R.string.enter_valid_upi_id), error(register, R.id.np_register_upi_id_edt));
        // The latest dialog has no alert message view, so the local errors kept this submit from
        // producing a server alert.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_message_txt));

        // Restores the matching KYC number and clears the UPI ID. With a referral number the
        // backend does not know, the submit now reaches the server and comes back as an alert.
        reKyc.setText("ABC1234567");
        ((EditText) register.findViewById(R.id.np_register_upi_id_edt)).setText("");
        ((EditText) register.findViewById(R.id.np_register_referal_edt)).setText("9000000000");
        // submitForAlert returns the alert text and closes the alert, so the same form can be sent
        // again.
        assertEquals("The referral mobile number is not registered.", submitForAlert(register));

        ((EditText) register.findViewById(R.id.np_register_referal_edt)).setText("");
        ((EditText) register.findViewById(R.id.np_register_mobile_edt)).setText(PAINTER_MOBILE);
        // PAINTER_MOBILE belongs to a painter already in the backend data, so registering with it
        // is refused.
        assertEquals("This mobile number is already registered.", submitForAlert(register));

        ((EditText) register.findViewById(R.id.np_register_mobile_edt)).setText("9812345678");
        ((EditText) register.findViewById(R.id.np_register_referal_edt)).setText(PAINTER_MOBILE);
        // A new mobile number with an existing painter's number as the referral passes both server
        // checks, and registration completes.
        press(register.findViewById(R.id.np_register_sign_up_btn));
        assertTrue(Host.runUntil(register::isFinishing, 10000));
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /**
     * Taps the sign-up link on the login screen, starts the intent it queued and asserts that it
     * opened RegisterActivity.
     */
    private Activity openRegister() {
        Activity login = startApp();
        press(login.findViewById(R.id.np_login_sign_up_rel));
        Activity register = Host.start(Host.nextStarted());
        assertEquals(RegisterActivity.class, register.getClass());
        return register;
    }

    /** Fills the form as a painter would: the look-ups through their pickers, a KYC photo from the gallery. */
    private Activity fillForm(String mobile) {
        Activity register = openRegister();
        ((EditText) register.findViewById(R.id.np_register_name_edt)).setText("Anil Rao");

        // Taps the country field, waits for the dialog holding the country list, then taps the
        // India row.
        press(register.findViewById(R.id.np_register_country_rv));
        pickRow(awaitTopDialogWith(R.id.dia_cl_country_rv), "India");
        ((EditText) register.findViewById(R.id.np_register_mobile_edt)).setText(mobile);

        AutoCompleteTextView location = register.findViewById(R.id.np_register_location_edt);
        // Typing the pin code starts an address look-up. The test waits for the suggestion popup,
        // selects the first entry and completes it, which fills in the full address.
        location.setText("560034");
        assertTrue(Host.runUntil(location::isPopupShowing, 10000));
        location.setListSelection(0);
        location.performCompletion();
        assertEquals("Koramangala, Bengaluru, Bengaluru Urban, Karnataka - 560034", location.getText().toString());
        // Completing the location opens a store list, and entry 1 of that list is the store the
        // next line checks.
        pick(awaitTopDialogWith(R.id.dia_ca_list_view), 1);
        assertEquals("Colour World Traders", text(register, R.id.np_register_store_txt));

        press(register.findViewById(R.id.np_register_language_rel));
        // Entry 0 of the language list is the lan_english string.
        pick(awaitTopDialogWith(R.id.dia_ca_list_view), 0);
        assertEquals(register.getString(R.string.lan_english), text(register, R.id.np_register_language_txt));

        press(register.findViewById(R.id.np_register_document_rv));
        // The document picker reuses the country dialog's list id (dia_cl_country_rv), so pickRow
        // serves both pickers.
        pickRow(awaitTopDialogWith(R.id.dia_cl_country_rv), "Voter ID");
        assertEquals("Voter ID", text(register, R.id.np_register_document_name));
        ((EditText) register.findViewById(R.id.np_register_kyc_edt)).setText("ABC1234567");
        ((EditText) register.findViewById(R.id.np_register_re_kyc_edt)).setText("ABC1234567");

        // Tapping the file field starts a chooser for result. The test registers PNG bytes as the
        // content of a media Uri and answers the chooser with that Uri, so the app has an image to
        // read.
        press(register.findViewById(R.id.np_register_kyc_document_file_edt));
        ShadowActivity.IntentForResult chooser = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(register.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        shadowOf(register).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The button text switches to the document_selected string once the picked image has been
        // taken in.
        assertEquals(register.getString(R.string.document_selected), ((Button) register.findViewById(R.id.np_register_kyc_document_file_edt)).getText().toString());

        EditText dob = register.findViewById(R.id.np_register_dob_edt);
        // The field masks eight typed digits into dd/MM/yyyy, so 12041990 becomes 12/04/1990.
        dob.setText("12041990");
        assertEquals("12/04/1990", dob.getText().toString());
        return register;
    }

    /**
     * Presses sign up, waits for the dialog with a message text and reads it. It then presses the
     * dialog's yes button before returning, leaving the form ready for another try.
     */
    private String submitForAlert(Activity register) {
        press(register.findViewById(R.id.np_register_sign_up_btn));
        awaitTopDialogWith(R.id.dia_ca_message_txt);
        String message = alertText();
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_yes_btn));
        return message;
    }

    /** Taps the row of a picker list. */
    private static void pick(Dialog dialog, int position) {
        // Builds the row view from the adapter and passes it to performItemClick with its position
        // and item id, which calls the list's item listener as a tap would; idle then runs what
        // the click posted.
        ListView list = dialog.findViewById(R.id.dia_ca_list_view);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Taps the row of the country / document picker that shows the given name. */
    private static void pickRow(Dialog dialog, String name) {
        RecyclerView rows = dialog.findViewById(R.id.dia_cl_country_rv);
        // A RecyclerView creates no child rows until it is measured and laid out. Measuring at
        // 1080 wide and up to 1920 high gives it rows to search, and only rows within that height
        // exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // Matches rows by the text of their name view and presses the row's clickable view; if no
        // laid-out row has the name, it throws AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(text(row, R.id.custom_country_adapter_country_code_tv))) {
                press(row.findViewById(R.id.custom_country_adapter_rv));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 40x30 ARGB bitmap compressed as PNG at quality 100 gives valid image bytes for
        // the KYC document stream.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
