/*
 * An immutable holder for the signed-in user's six strings, built by SessionManager.getProfile
 * from preferences. It has no setters, so an edit is saved through SessionManager and read back as
 * a new instance.
 */
package com.selvivex.videomate.model;

/**
 * The signed-in user as the session keeps it.
 */
public class UserProfile {

    /**
     * As built by getProfile, each field is empty rather than null when its key is missing, as it
     * is when signed out.
     */
    private final String userId;
    private final String name;
    private final String profileImage;
    private final String bio;
    private final String phone;
    private final String link;

    public UserProfile(String userId, String name, String profileImage, String bio, String phone, String link) {
        this.userId = userId;
        this.name = name;
        this.profileImage = profileImage;
        this.bio = bio;
        this.phone = phone;
        this.link = link;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getBio() {
        return bio;
    }

    public String getPhone() {
        return phone;
    }

    public String getLink() {
        return link;
    }
}
