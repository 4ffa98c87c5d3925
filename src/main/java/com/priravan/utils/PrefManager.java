/*
 * Stores the signed-in session and user settings: API token, login and site flags, ids, names,
 * phone, language and last coordinates. Each setter writes one key and commits synchronously on
 * the calling thread. reset wipes every key with an asynchronous apply. When a key is absent, the
 * getters return fixed defaults: 0 for ids, an empty string for the token, names and phone, false
 * for flags, "en" for language and "0" for coordinates.
 */
package com.priravan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Uses the "PriraVan" preferences file in private mode.
 */
public class PrefManager {
    private static final String PREF_NAME = "PriraVan";
    private static final String KEY_API_TOKEN = "apiToken";
    private static final String KEY_IS_LOGGED = "logged";
    private static final String KEY_IS_SITE = "site";
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_WEBSITE_ID = "websiteId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_WEBSITE_NAME = "websiteName";
    private static final String KEY_SITE_NAME = "siteName";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    /**
     * Each instance creates one editor and every setter reuses it. Any uncommitted change on it is
     * written by the next commit or apply.
     */
    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor mEditor;

    /**
     * A result of 0 cannot tell "never saved" apart from a saved id of 0.
     */
    public int getUserId() {
        return mSharedPreferences.getInt(KEY_USER_ID, 0);
    }

    /**
     * commit() blocks until the write finishes, and its boolean result is ignored here.
     */
    public void setUserId(int userId) {
        mEditor.putInt(KEY_USER_ID, userId);
        mEditor.commit();
    }

    public String getUserName() {
        return mSharedPreferences.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        mEditor.putString(KEY_USER_NAME, userName);
        mEditor.commit();
    }

    public String getLanguage() {
        // This returns "en" until setLanguage is called, and again after reset, because clear()
        // removes the language key as well.
        return mSharedPreferences.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        mEditor.putString(KEY_LANGUAGE, language);
        mEditor.commit();
    }
    public PrefManager(Context mContext) {
        mSharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        // Applying a new editor that has no changes writes nothing to the file.
        mEditor.apply();
    }

    public String getApiToken() {
        return mSharedPreferences.getString(KEY_API_TOKEN, "");
    }

    public void setApiToken(String apiToken) {
        mEditor.putString(KEY_API_TOKEN, apiToken);
        mEditor.commit();
    }

    /**
     * isLogged stays false after reset until setLogged(true) runs again.
     */
    public boolean isLogged() {
        return mSharedPreferences.getBoolean(KEY_IS_LOGGED, false);
    }

    public void setLogged(boolean logged) {
        mEditor.putBoolean(KEY_IS_LOGGED, logged);
        mEditor.commit();
    }

    public boolean isSite() {
        return mSharedPreferences.getBoolean(KEY_IS_SITE, false);
    }

    public void setSite(boolean site) {
        mEditor.putBoolean(KEY_IS_SITE, site);
        mEditor.commit();
    }

    /**
     * clear() removes every key in the file. apply() writes to disk in the background, but reads
     * through SharedPreferences see the cleared values at once.
     */
    public void reset() {
        mEditor.clear();
        mEditor.apply();
    }

    public int getSiteId() {
        return mSharedPreferences.getInt(KEY_SITE_ID, 0);
    }

    public void setSiteId(int siteId) {
        mEditor.putInt(KEY_SITE_ID, siteId);
        mEditor.commit();
    }

    public int getWebsiteId() {
        return mSharedPreferences.getInt(KEY_WEBSITE_ID, 0);
    }

    public void setWebsiteId(int websiteId) {
        mEditor.putInt(KEY_WEBSITE_ID, websiteId);
        mEditor.commit();
    }

    public String getWebsiteName() {
        return mSharedPreferences.getString(KEY_WEBSITE_NAME, "");
    }

    public void setWebsiteName(String websiteName) {
        mEditor.putString(KEY_WEBSITE_NAME, websiteName);
        mEditor.commit();
    }

    public String getSiteName() {
        return mSharedPreferences.getString(KEY_SITE_NAME, "");
    }

    public void setSiteName(String siteName) {
        mEditor.putString(KEY_SITE_NAME, siteName);
        mEditor.commit();
    }

    /**
     * This setter pairs with getPhoneNumber; both use KEY_PHONE_NUMBER, even though the method
     * names differ.
     */
    public void setPhoneNo(String phone_number) {

        mEditor.putString(KEY_PHONE_NUMBER, phone_number);
        mEditor.commit();
    }

    public String getPhoneNumber() {
        return mSharedPreferences.getString(KEY_PHONE_NUMBER, "");
    }

    /**
     * Coordinates are stored as strings, so callers must parse them. "0" is returned when nothing
     * has been saved.
     */
    public String getLatitude() {
        return mSharedPreferences.getString(KEY_LATITUDE, "0");

    }

    public void setLatitude(String latitude) {
        mEditor.putString(KEY_LATITUDE, latitude);
        mEditor.commit();
    }

    public String getLongitude() {
        return mSharedPreferences.getString(KEY_LONGITUDE, "0");
    }

    public void setLongitude(String longitude) {
        mEditor.putString(KEY_LONGITUDE, longitude);
        mEditor.commit();
    }
}
