/*
 * Covers the profile tab (index 4) of MainActivity. The header must show the signed-in user's
 * name, bio, link and picture, and edits saved in ProfileUpdateActivity must appear once the tab
 * is shown again. Two child fragments list the user's own videos and liked videos with paging,
 * refresh and a launch of the player. Further cases return errors from the server or stop it. They
 * check that a failed page is requested again, that the refresh spinner stops on an error answer,
 * and what a signed-out profile shows. They also check that, without network, a dialog offers to
 * restart or close the activity.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The profile, its two tabs of the user's own and liked videos, and the profile editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The lists of the profile's two tabs, My Videos and Liked Videos. */
    private static List<Fragment> tabs(MainActivity activity) {
        // The fragment in main_container must be the profile, and the later tests rely on its
        // children being ordered own videos first, liked videos second.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                .getChildFragmentManager().getFragments();
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void showsSessionUserAndEditsTheProfile() {
        signIn();
        MainActivity activity = startMain(4);
        assertEquals("Ann", text(activity, R.id.user_name));
        assertEquals("Films the city", text(activity, R.id.user_bio));
        assertEquals("example.org/ann", text(activity, R.id.user_insta));
        ImageView picture = activity.findViewById(R.id.user_profile);
        // The picture is expected to come from the logo drawable resource, so the test compares
        // resource ids rather than bitmaps.
        assertEquals(R.drawable.logo, shadowOf(picture.getDrawable()).getCreatedFromResId());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("My Videos", tabs.getTabAt(0).getText());
        assertEquals(R.drawable.ic_video, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_like_fill, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());

        activity.findViewById(R.id.user_insta).performClick();
        assertEquals("https://example.org/ann", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.editProfile).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The editor receives the user's phone number through the intent extra.
        assertEquals("555 0100", intent.getStringExtra("phone"));
        ProfileUpdateActivity editor = Robolectric.buildActivity(ProfileUpdateActivity.class, intent).setup().get();
        EditText name = editor.findViewById(R.id.edit_name);
        EditText bio = editor.findViewById(R.id.edit_bio);
        assertEquals("Ann", name.getText().toString());
        name.setText("Bea");
        // The bio is saved as empty, which the header must then show as the "No Bios" text.
        bio.setText("");
        editor.findViewById(R.id.save).performClick();
        // Saving must finish the editor.
        assertTrue(editor.isFinishing());

        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(0).select();
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(4).select();
        // Leaving the tab and selecting it again shows the header anew, so it must show the saved
        // name and the bio placeholder. The link was not edited, so it must stay as before.
        idle();
        assertEquals("Bea", text(activity, R.id.user_name));
        assertEquals("No Bios", text(activity, R.id.user_bio));
        assertEquals("example.org/ann", text(activity, R.id.user_insta));
    }

    @Test
    public void tabsShowOwnAndLikedVideosPagedAndOpenThePlayer() {
        signIn();
        MainActivity activity = startMain(4);
        // Both lists fill asynchronously, so each waits for its adapter, and both expect a full
        // first page of six.
        for (Fragment tab : tabs(activity)) {
            RecyclerView list = list(tab);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(6, list.getAdapter().getItemCount());
        }
        assertEquals("First snow", texts(list(tabs(activity).get(0))).get(0));
        assertEquals("Rainy window", texts(list(tabs(activity).get(1))).get(0));

        // Page 2 holds one video for each tab, so a scroll to the end brings the count to seven,
        // and these are the titles expected last on each tab.
        List<String> lastOfPageTwo = List.of("Street food tour", "Sunset over the bay");
        for (int i = 0; i < 2; i++) {
            Fragment tab = tabs(activity).get(i);
            RecyclerView list = list(tab);
            list.scrollBy(0, 100_000);
            waitFor(() -> list.getAdapter().getItemCount() == 7);
            assertEquals(lastOfPageTwo.get(i), lastShown(list));
            // The refresh must drop page 2 and reload only page 1, taking the count back to six.
            refresh(tab.getView().findViewById(R.id.swiperefresh));
            waitFor(() -> list.getAdapter().getItemCount() == 6);
        }

        idle();
        // Tapping the first liked video must open the player with the six liked videos as its
        // list.
        list(tabs(activity).get(1)).getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(6, ((List<?>) player.getSerializableExtra("mdata")).size());
    }

    @Test
    public void ownVideosPageThatFailsLoadsOnTheNextScroll() throws Exception {
        signIn();
        MainActivity activity = startMain(4);
        RecyclerView list = list(tabs(activity).get(0));
        waitFor(() -> list.getAdapter() != null);
        idle();
        // The page-2 request first fails on an error answer and then on a stopped server, and each
        // failure must show the toast. Reaching seven items at the end shows the page was
        // requested again after both failures.
        serveErrors();
        list.scrollBy(0, 100_000);
        waitFor(() -> "error occured".equals(ShadowToast.getTextOfLatestToast()));
        // The toast record is reset so the second wait cannot be satisfied by the first toast.
        ShadowToast.reset();
        stopServer();
        // A small upward scroll comes first, so the following scroll to the end is a new movement
        // that reaches the last row again.
        list.scrollBy(0, -1);
        list.scrollBy(0, 100_000);
        waitFor(() -> "error occured".equals(ShadowToast.getTextOfLatestToast()));
        serveVideos();
        scrollUntil(list, 7);
    }

    /**
     * Both tabs must stop their refresh spinner once the server has answered with an error.
     */
    @Test
    public void tabsStopTheSpinnerWhenTheServerAnswersAnError() throws Exception {
        signIn();
        serveErrors();
        MainActivity activity = startMain(4);
        for (Fragment tab : tabs(activity)) {
            SwipeRefreshLayout spinner = tab.getView().findViewById(R.id.swiperefresh);
            waitFor(() -> !spinner.isRefreshing());
        }
    }

    @Test
    public void signedOutProfileShowsEmptyTexts() {
        // Without signIn there is no user, so the bio placeholder must show, the link view must be
        // gone, and each tab must show its empty text.
        MainActivity activity = startMain(4);
        assertEquals("No Bios", text(activity, R.id.user_bio));
        assertEquals(View.GONE, activity.findViewById(R.id.user_insta).getVisibility());
        for (Fragment tab : tabs(activity)) {
            TextView empty = tab.getView().findViewById(R.id.tv_NoResult);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
        }
        assertEquals("Video you like  will appear here.",
                ((TextView) tabs(activity).get(1).getView().findViewById(R.id.tv_NoResult)).getText().toString());
    }

    @Test
    public void withoutNetworkTheTabsAskToRetryOrClose() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = startMain(4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must restart the screen: it starts the activity's own intent again
        // and finishes the current activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // A second activity is started for the second case because the first one is already
        // finishing.
        MainActivity second = startMain(4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button must only finish the activity.
        idle();
        assertTrue(second.isFinishing());
    }
}
