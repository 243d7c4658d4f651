/*
 * Robolectric tests of the painter's project history, the new-project form and the project
 * details, all reached by logging in as the seeded painter and going through the home menu. The
 * history is kept as an ActivityController so tests can pause, stop, restart and resume it as the
 * system would when the form opens and closes. Helpers fill the form, choose the category and
 * product, answer the gallery, camera and video requests with generated files, and read rows and
 * the loading state. One test reseeds the backend with 33 projects to check date filtering and
 * paging, and another recreates the form while the camera is open.
 */
package com.mivotor.app.painter.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.project.NewProjectActivity;
import com.mivotor.app.painter.view.home.activity.project.ProjectActivity;
import com.mivotor.app.painter.view.home.activity.project.ProjectDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

/** Project history (date filter, paging), a new project with its product, photo and video, and its details. */
public class ProjectsTest extends AppTestBase {

    @Test
    public void newProjectWithPhotoAndVideoAppearsInHistoryAndDetails() throws IOException {
        // openProjects returns a controller that is already set up and past its first load.
        ActivityController<ProjectActivity> history = openProjects();
        ProjectActivity projects = history.get();
        // The seeded painter has no projects yet, so the no-data text shows.
        assertEquals(View.VISIBLE, projects.findViewById(R.id.np_project_no_data_txt).getVisibility());

        // openNewProject pauses and stops the history, so a later restart().resume() replays the
        // lifecycle of coming back to it.
        NewProjectActivity form = openNewProject(history);
        fillForm(form, "9845012345", "anita@example.com");
        chooseCategory(form, "Interior");
        chooseProduct(form, "silk", "Silk Touch Emulsion");
        ((RatingBar) form.findViewById(R.id.np_new_project_rating_bar)).setRating(4);
        pickPhoto(form);
        recordVideo(form);

        // Submitting uploads the form with its photo and video; the limit of 15000 is longer than
        // the 10000 used for plain loads.
        form.findViewById(R.id.np_new_project_sub_btn).performClick();
        assertTrue(Host.runUntil(form::isFinishing, 15000));
        assertEquals("File uploaded.", ShadowToast.getTextOfLatestToast());

        // back on the history, which reloads with the new project
        history.restart().resume();
        assertTrue(Host.runUntil(() -> rows(projects) == 1, 10000));
        View row = row(projects, 0);
        assertEquals("Lake View Villa", text(row, R.id.np_adp_project_history_name_txt));
        assertEquals("Whitefield, Bengaluru", text(row, R.id.np_adp_project_history_location_txt));
        assertEquals("4.0", text(row, R.id.np_adp_project_history_rating_txt));
        // The preview image is visible because the project carries the picked photo.
        assertEquals(View.VISIBLE, row.findViewById(R.id.np_adp_project_history_preview_img).getVisibility());

        row.findViewById(R.id.np_adp_project_history_rel).performClick();
        // The row tap queues an intent for the details screen, which Host.start launches.
        ProjectDetailsActivity details = (ProjectDetailsActivity) Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> "Lake View Villa".equals(text(details, R.id.np_project_details_site_name_txt)), 10000));
        assertEquals("Interior", text(details, R.id.np_project_details_site_category_txt));
        assertEquals("Silk Touch Emulsion", text(details, R.id.np_project_details_site_used_paint_txt));
        assertEquals("1450", text(details, R.id.np_project_details_site_area_txt));
        assertEquals("Anita Rao", text(details, R.id.np_project_details_customer_name_txt));
        assertEquals(4f, ((RatingBar) details.findViewById(R.id.np_project_details_rating_bar)).getRating(), 0f);
        RecyclerView photos = details.findViewById(R.id.np_project_details_site_images_rv);
        RecyclerView videos = details.findViewById(R.id.np_project_details_site_videos_rv);
        // One photo and one video were attached, so each media list holds one item.
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        // the photo opens in the zoom view
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.np_project_details_zoom_rel).getVisibility());
    }

    @Test
    public void formChecksRefuseMissingAndWrongValues() {
        ActivityController<ProjectActivity> history = openProjects();
        NewProjectActivity form = openNewProject(history);

        // An empty submit shows one toast for each missing value, and each expected message must
        // have been shown at some point.
        form.findViewById(R.id.np_new_project_sub_btn).performClick();
        for (int message : new int[]{R.string.site_name_valid, R.string.site_location_valid, R.string.carpet_area_valid,
                R.string.err_customer_name_empty, R.string.err_mobile_empty, R.string.err_comments_empty,
                R.string.err_product_category_empty, R.string.err_product_name_empty}) {
            assertTrue(form.getString(message), ShadowToast.showedToast(form.getString(message)));
        }
        // The site name also gets the err_name_empty error on the field itself.
        assertEquals(form.getString(R.string.err_name_empty), error(form, R.id.np_new_project_site_name_edt));

        // Clears the recorded toasts so later showedToast checks see only new ones; idle then runs
        // any pending work.
        ShadowToast.reset();
        idle();
        // "98450" is too short for a mobile number and "anita@" is not a full email; the product
        // is typed directly as "Wall Primer".
        fillForm(form, "98450", "anita@");
        chooseCategory(form, "Interior");
        ((EditText) form.findViewById(R.id.np_new_project_site_used_product_edt)).setText("Wall Primer");
        form.findViewById(R.id.np_new_project_sub_btn).performClick();
        assertEquals(form.getString(R.string.err_mobile_valid), error(form, R.id.np_new_project_mobile_edt));
        assertEquals(form.getString(R.string.err_email_id_invalid), error(form, R.id.np_new_project_email_edt));
        // the product is matched with the category's products only once the rest is right
        assertFalse(ShadowToast.showedToast(form.getString(R.string.err_product_name_valid)));

        idle();
        type(form, R.id.np_new_project_mobile_edt, "9845012345");
        // An empty email is accepted, which leaves the product as the only wrong value.
        type(form, R.id.np_new_project_email_edt, "");
        form.findViewById(R.id.np_new_project_sub_btn).performClick();
        // Wall Primer is not among the chosen category's products, so the field gets
        // err_product_name_valid. No request starts: no loading dialog shows and the form stays
        // open.
        assertEquals(form.getString(R.string.err_product_name_valid), error(form, R.id.np_new_project_site_used_product_edt));
        assertFalse(loading());
        assertFalse(form.isFinishing());

        // a product name typed in full, without tapping its suggestion, is the product sent
        idle();
        // The lower-case text matches a product of the category, and the details later show it as
        // "Easy Clean Matt".
        type(form, R.id.np_new_project_site_used_product_edt, "easy clean matt");
        form.findViewById(R.id.np_new_project_sub_btn).performClick();
        assertTrue(Host.runUntil(form::isFinishing, 15000));
        history.restart().resume();
        assertTrue(Host.runUntil(() -> rows(history.get()) == 1, 10000));
        row(history.get(), 0).findViewById(R.id.np_adp_project_history_rel).performClick();
        ProjectDetailsActivity details = (ProjectDetailsActivity) Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> "Easy Clean Matt".equals(text(details, R.id.np_project_details_site_used_paint_txt)), 10000));
    }

    @Test
    public void historyFiltersByDatesAndKeepsTheFilterWhilePaging() throws IOException {
        // 33 earlier projects of the painter, one a day from 2 Jan 2026 ("Site 1") to 3 Feb 2026 ("Site 33")
        restartBackend(data -> {
            JsonArray projects = new JsonArray();
            for (int i = 1; i <= 33; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("id", String.valueOf(i));
                p.addProperty("painter_id", "1");
                p.addProperty("created_at", LocalDate.of(2026, 1, 1).plusDays(i) + " 10:00:00");
                p.addProperty("site_name", "Site " + i);
                p.addProperty("site_location", "Bengaluru");
                p.addProperty("ratings", "0");
                // Each project gets empty product, category, image and video arrays.
                for (String list : new String[]{"product_ids", "category_ids", "images", "videos"}) {
                    p.add(list, new JsonArray());
                }
                projects.add(p);
            }
            data.add("projects", projects);
        });
        ActivityController<ProjectActivity> history = openProjects();
        ProjectActivity projects = history.get();
        // The first page shows 30 rows, newest first, out of two pages in all.
        assertEquals(30, rows(projects));
        assertEquals("Site 33", text(row(projects, 0), R.id.np_adp_project_history_name_txt));
        assertEquals("/ 2", text(projects, R.id.np_project_total_page_txt));

        // the date filter: both dates are needed; from 4 Jan 2026 leaves 31 projects, two pages
        projects.findViewById(R.id.np_project_tool_phone_img).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        EditText from = dates.findViewById(R.id.dia_date_two_from_date_edt);
        EditText to = dates.findViewById(R.id.dia_date_two_to_date_edt);
        // With no from date and only four digits as the to date, submitting sets an error on each
        // field and the dialog stays open.
        to.setText("3112");
        dates.findViewById(R.id.dia_date_two_submit_btn).performClick();
        assertEquals(projects.getString(R.string.err_from_date_empty), from.getError().toString());
        assertEquals(projects.getString(R.string.err_to_date_valid), to.getError().toString());
        assertTrue(dates.isShowing());

        idle();
        // Eight digits are masked into dd/MM/yyyy, as the next assertion checks.
        from.setText("04012026");
        to.setText("31122026");
        assertEquals("04/01/2026", from.getText().toString());
        dates.findViewById(R.id.dia_date_two_submit_btn).performClick();
        // Waits until the dialog has closed and loading has ended. Starting from 4 Jan drops Sites
        // 1 and 2, leaving 31 projects: still 30 rows on page 1 and two pages.
        assertTrue(Host.runUntil(() -> !dates.isShowing() && !loading(), 10000));
        assertEquals(30, rows(projects));
        assertEquals("/ 2", text(projects, R.id.np_project_total_page_txt));

        // the next page keeps the filter: only the oldest project within the dates is left for it
        projects.findViewById(R.id.np_project_page_next_img).performClick();
        // Waits for loading to end and the row count to move off 30. With 31 projects, 30 on page
        // 1 leave one row, Site 3, and the next arrow turns INVISIBLE on the last page.
        assertTrue(Host.runUntil(() -> !loading() && rows(projects) != 30, 10000));
        assertEquals(1, rows(projects));
        assertEquals("Site 3", text(row(projects, 0), R.id.np_adp_project_history_name_txt));
        assertEquals("2", text(projects, R.id.np_project_page_txt));
        assertEquals(View.INVISIBLE, projects.findViewById(R.id.np_project_page_next_img).getVisibility());

        // the page list goes back to page 1
        projects.findViewById(R.id.np_project_page_drop_down_lin).performClick();
        // The page list has one entry per page, 2 here; choosing entry 0 reloads page 1 with Site
        // 33 first again.
        ListView pages = ShadowDialog.getLatestDialog().findViewById(R.id.dia_pages_list_view);
        assertEquals(2, pages.getAdapter().getCount());
        shadowOf(pages).performItemClick(0);
        assertTrue(Host.runUntil(() -> !loading() && rows(projects) == 30, 10000));
        assertEquals("Site 33", text(row(projects, 0), R.id.np_adp_project_history_name_txt));
    }

    /** From the start: log in, let the home load the painter, open the menu, then Projects. */
    @Test
    public void aPhotoTakenWhileTheFormIsRecreatedFillsTheTappedSlot() throws IOException {
        NewProjectActivity form = openNewProject(openProjects());
        // Grants the camera and storage permissions before the slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView slots = form.findViewById(R.id.np_new_project_site_images_rv);
        // Taps slot 1, the second photo slot, and chooses entry 0 of the choice dialog, which
        // leads to an image-capture request.
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult[] capture = new ShadowActivity.IntentForResult[1];
        // Drains every intent started for result and keeps the last image-capture one; the
        // one-element array lets the lambda assign it.
        assertTrue(Host.runUntil(() -> {
            for (ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
                 started != null; started = shadowOf(form).getNextStartedActivityForResult()) {
                capture[0] = MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()) ? started : capture[0];
            }
            return capture[0] != null;
        }, 5000));
        // The app passes its output Uri in EXTRA_OUTPUT, and the test writes a JPEG to that path
        // as a camera would.
        Uri output = capture[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }

        // the system drops the form while the camera is in front, and the result reaches the new one before it resumes
        Bundle state = new Bundle();
        // Saves the form's state into a bundle, then builds a new NewProjectActivity from the same
        // intent and creates and restores it from that bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(form, state);
        ActivityController<NewProjectActivity> again = Robolectric.buildActivity(NewProjectActivity.class, form.getIntent())
                .create(state).start().restoreInstanceState(state).postCreate(state);
        // The capture result reaches the new instance before it resumes, with an empty data intent
        // because the photo is already at the output path. The form has to rely on its restored
        // state to know the slot and file.
        shadowOf(again.get()).callOnActivityResult(capture[0].requestCode, Activity.RESULT_OK, new Intent());
        again.resume().visible();
        idle();

        // the slot shows the photo and, filled, now offers Remove as well
        RecyclerView newSlots = again.get().findViewById(R.id.np_new_project_site_images_rv);
        ImageView slot = newSlots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.np_adp_horizontal_empty_img);
        // The slot image must no longer come from the ic_pre_img_load placeholder.
        assertNotEquals(R.drawable.ic_pre_img_load, shadowOf(slot.getDrawable()).getCreatedFromResId());
        newSlots.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Once filled, the slot's choice dialog has three entries.
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    private ActivityController<ProjectActivity> openProjects() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        // Waits until the user details are stored and no loading dialog shows, so the home screen
        // has loaded the painter before the menu opens.
        assertTrue(Host.runUntil(() -> !new SharedPreference().getUserDetailResponse().isEmpty() && !loading(), 10000));
        home.findViewById(R.id.np_app_tool_menu_img).performClick();
        Activity menu = Host.start(Host.nextStarted());
        menu.findViewById(R.id.np_menu_project_lin).performClick();
        Intent next = Host.nextStarted();
        assertEquals(ProjectActivity.class.getName(), next.getComponent().getClassName());
        // kept as a controller, so that the test can come back to it as the system would
        ActivityController<ProjectActivity> history = Robolectric.buildActivity(ProjectActivity.class, next).setup();
        assertTrue(Host.runUntil(() -> !loading(), 10000));
        return history;
    }

    private static NewProjectActivity openNewProject(ActivityController<ProjectActivity> history) {
        // Pausing and stopping the history after the tap mirrors it going to the background as the
        // form opens.
        history.get().findViewById(R.id.np_app_tool_add_new_img).performClick();
        history.pause().stop();
        NewProjectActivity form = (NewProjectActivity) Host.start(Host.nextStarted());
        // Waits until the form's own loading has ended.
        assertTrue(Host.runUntil(() -> !loading(), 10000));
        return form;
    }

    private static void fillForm(Activity form, String mobile, String email) {
        // The mobile number and email are parameters so one test can fill them with wrong values.
        type(form, R.id.np_new_project_site_name_edt, "Lake View Villa");
        type(form, R.id.np_new_project_site_location_edt, "Whitefield, Bengaluru");
        type(form, R.id.np_new_project_site_area_edt, "1450");
        type(form, R.id.np_new_project_customer_name_edt, "Anita Rao");
        type(form, R.id.np_new_project_mobile_edt, mobile);
        type(form, R.id.np_new_project_email_edt, email);
        type(form, R.id.np_new_project_commands_edt, "Two coats on all walls");
    }

    private static void chooseCategory(Activity form, String name) {
        // Opens the category dialog and clicks each entry whose ChooseSingleModel name matches. It
        // then checks the category shown and waits for the loading that the choice starts.
        form.findViewById(R.id.np_new_project_site_used_product_category_rel).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ChooseSingleModel) list.getAdapter().getItem(i)).getName())) {
                shadowOf(list).performItemClick(i);
            }
        }
        assertEquals(name, text(form, R.id.np_new_project_site_used_product_category_txt));
        assertTrue(Host.runUntil(() -> !loading(), 10000));
    }

    /** Types part of the name into the product field and taps the one suggestion left. */
    private static void chooseProduct(Activity form, String typed, String name) {
        AutoCompleteTextView product = form.findViewById(R.id.np_new_project_site_used_product_edt);
        product.setText(typed);
        // Waits until the typed fragment narrows the adapter to exactly one suggestion, whose text
        // must be the full name.
        assertTrue(Host.runUntil(() -> product.getAdapter().getCount() == 1, 5000));
        assertEquals(name, product.getAdapter().getItem(0));
        // Robolectric leaves an activity's window app-invisible, so the framework doesn't open the
        // suggestions by itself as it would on a device: the host opens them.
        product.showDropDown();
        ListView suggestions = null;
        // Searches every window's view tree for the list bound to the field's adapter and keeps
        // the first match; if none matches, suggestions stays null.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            suggestions = suggestions != null ? suggestions : listOf(window, product.getAdapter());
        }
        // Clicking suggestion 0 puts the full product name in the field.
        shadowOf(suggestions).performItemClick(0);
        assertEquals(name, product.getText().toString());
    }

    /** Taps the first photo slot, chooses the gallery (permissions granted) and picks a picture there. */
    private static void pickPhoto(NewProjectActivity form) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView slots = form.findViewById(R.id.np_new_project_site_images_rv);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Entry 1 of the slot dialog leads to ACTION_PICK on external images.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = started(Intent.ACTION_PICK);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        Uri picture = Uri.parse("content://media/external/images/media/41");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers a PNG as the content of a media Uri, so the app can open it when it gets the
        // pick result.
        shadowOf(form.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Taps the first video slot and records a video with the camera, which writes it where the app asked. */
    private static void recordVideo(NewProjectActivity form) throws IOException {
        RecyclerView slots = form.findViewById(R.id.np_new_project_site_videos_rv);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Entry 0 of the video slot dialog starts ACTION_VIDEO_CAPTURE. Text bytes are written to
        // the app's EXTRA_OUTPUT path as the video file, and RESULT_OK comes back with an empty
        // intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent record = started(MediaStore.ACTION_VIDEO_CAPTURE);
        Uri output = record.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), "a recorded video".getBytes(StandardCharsets.UTF_8));
        shadowOf(form).receiveResult(record, Activity.RESULT_OK, new Intent());
    }

    /** The last intent with that action that the app starts (waits for it a moment). */
    private static Intent started(String action) {
        Intent[] found = new Intent[1];
        // Drains all queued intents and keeps the last one with the action; intents with other
        // actions are dropped.
        assertTrue(Host.runUntil(() -> {
            for (Intent intent = Host.nextStarted(); intent != null; intent = Host.nextStarted()) {
                found[0] = action.equals(intent.getAction()) ? intent : found[0];
            }
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    /** The list view in that view tree that shows the adapter, or null. */
    private static ListView listOf(View view, Object adapter) {
        // Depth-first search that matches the adapter by identity, not equality.
        if (view instanceof ListView && ((ListView) view).getAdapter() == adapter) {
            return (ListView) view;
        }
        // The loop condition checks instanceof on each pass, so leaf views skip the loop entirely.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int rows(ProjectActivity projects) {
        RecyclerView list = projects.findViewById(R.id.np_project_history_rv);
        // Returns -1 while the list has no adapter, a value that is neither 0 nor 1 and so cannot
        // satisfy the row-count waits.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(ProjectActivity projects, int position) {
        RecyclerView list = projects.findViewById(R.id.np_project_history_rv);
        // Only laid-out rows have a view holder, so the assertion fails for a position that is not
        // laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** True while the app's loading dialog shows. */
    private static boolean loading() {
        // The loading dialog is recognised by its dia_app_cl_message_txt view, among the dialogs
        // that have been shown and are still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dia_app_cl_message_txt) != null) {
                return true;
            }
        }
        return false;
    }
}
