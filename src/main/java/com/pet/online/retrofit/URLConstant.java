package com.pet.online.retrofit;

/**
 * Addresses the app uses. The backend is found through the system property pet.server.url;
 * every other address here is derived from it.
 */
public class URLConstant {
    private static final String SERVER_URL_PROPERTY = "pet.server.url";
    private static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    /**
     * Page encoded into the share QR codes.
     */
    public static final String SHARE_URL = getBaseUrl() + "share";

    /**
     * Download page encoded into the invitation and food QR codes.
     */
    public static String storeUrl = getBaseUrl() + "download";

    /**
     * Base URL of the backend; it must end with "/" (Retrofit paths and the OKHttpUtils URLs are
     * appended to it).
     */
    public static String getBaseUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
    }

    /**
     * Web-service key of the map routing API, from the system property pet.amap.key (empty when
     * unset).
     */
    public static String getAppKey() {
        return System.getProperty("pet.amap.key", "");
    }
}
