/*
 * Shows the profile stored by SessionManager: picture, name, bio and an optional link. Below it,
 * two tabs hold MyVideosFragment and LikedVideosFragment. onViewCreated binds the views, builds
 * the tabs, initialises the ad SDK, reads the profile, fills the views and wires the edit button.
 * The edit button passes the current values to ProfileUpdateActivity. The profile is read once per
 * view creation, so changes show only when the view is created again.
 */
package com.selvivex.videomate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.videomate.ProfileUpdateActivity;
import com.selvivex.videomate.R;
import com.selvivex.videomate.model.UserProfile;
import com.selvivex.videomate.utils.AppConfig;
import com.selvivex.videomate.utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends Fragment {

    Activity activity;
    private CircleImageView profileImage;
    private TextView userName;
    private Button editProfileButton;
    private TabLayout tabs;
    private TextView userBio;
    private ViewPager viewPager;
    private TextView userInsta;

    /**
     * Must run after bindViews. setupViewPager runs first so the pager has its adapter. Tabs
     * follow the adapter's order, so index 0 is My Videos and 1 is Liked Videos, and the icons
     * match that order.
     */
    private void setupTabs() {
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).setIcon(R.drawable.ic_video);
        tabs.getTabAt(1).setIcon(R.drawable.ic_like_fill);
    }

    private void bindViews(View view) {
        profileImage = view.findViewById(R.id.user_profile);
        userName = view.findViewById(R.id.user_name);
        editProfileButton = view.findViewById(R.id.editProfile);
        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        userBio = view.findViewById(R.id.user_bio);
        userInsta = view.findViewById(R.id.user_insta);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because these pages live inside this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the selected page.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new MyVideosFragment(), "My Videos");
        adapter.addFragment(new LikedVideosFragment(), "Liked Videos");
        viewPager.setAdapter(adapter);
        // A limit of 1 keeps one neighbouring page alive, which with two pages keeps both.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Set in onViewCreated before populateProfile and the edit button listener read it.
     */
    UserProfile profile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        bindViews(view);
        setupTabs();

        initAds();

        SessionManager manager = new SessionManager(activity);
        profile = manager.getProfile();

        populateProfile();

        // The lambda reads the profile field when the button is clicked, not when the listener is
        // set.
        editProfileButton.setOnClickListener(v -> startActivity(new Intent(activity, ProfileUpdateActivity.class)

                .putExtra("name", profile.getName())
                .putExtra("profile", profile.getProfileImage())
                .putExtra("bio", profile.getBio())
                .putExtra("phone", profile.getPhone())
                .putExtra("link", profile.getLink())
        ));
    }

    public void initAds() {
        // Initialises the ad SDK with this activity before an interstitial is created with the
        // placement id from resources.
        AudienceNetworkAds.initialize(activity);
        InterstitialAd interstitialAd = new InterstitialAd(activity, getString(R.string.fb_mv_interstitial));
    }

    public void populateProfile() {

        // Shows the logo until the image loads, and dontAnimate swaps it in without a cross-fade.
        Glide.with(activity).load(profile.getProfileImage())
                .placeholder(R.drawable.logo)
                .dontAnimate()
                .into(profileImage);
        // Appending "" turns a null name into the text "null" instead of passing null.
        userName.setText(profile.getName() + "");

        String bio = profile.getBio();
        String link = profile.getLink();
        // A bio that AppConfig.isEmptyText treats as empty is replaced with the fixed text "No
        // Bios".
        if (!AppConfig.isEmptyText(bio)) {
            userBio.setText(bio + "");
        } else {
            userBio.setText("No Bios");
        }

        // The link view is hidden when there is no link, so its click listener can only fire when
        // a link is shown.
        if (!AppConfig.isEmptyText(link)) {
            userInsta.setText(link + "");
            userInsta.setVisibility(View.VISIBLE);
        } else {
            userInsta.setVisibility(View.GONE);
        }

        userInsta.setOnClickListener(v -> {
            // The link goes through AppConfig.toUrl and is opened with ACTION_VIEW and type
            // text/plain. setDataAndType sets both at once, because setType alone would clear the
            // data.
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(AppConfig.toUrl(link)), "text/plain"));
        });
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment keeps in step. All pages must
     * be added before the adapter is set on the pager, since getCount reads the list size.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
