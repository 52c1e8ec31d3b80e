package com.melvitra.kcwc.common;

import com.melvitra.kcwc.mvp.model.Account;

/**
 * App-wide settings: the server addresses, the account of the login in progress, and the
 * development switches the screens consult. The switches are all off in this build, so the
 * screens show server data only; the sample values are what the screens would show with a switch
 * on.
 */
public class AppConfig {

    /** Development build switch. */
    private static final boolean DEBUG = false;

    /** The account of the login in progress (set by the login screens before it is saved). */
    public static Account account;

    /** The account the login dialog has just signed in. */
    public static Account currentAccount;

    /** Links under this domain are the app's own pages. */
    public static final String SITE_DOMAIN = UrlConfig.SITE_DOMAIN;

    /** Folder name, under the app's files, of the recorded rides. */
    public static final String RIDE_DATA_DIR = "ride_data";

    /** Greater than 0 forces the legacy "want to buy" page. */
    public static final int LEGACY_PAGE = 0;

    /** Display variant of the subscribe page (0: the normal one). */
    public static int MODE = 0;

    // Counters of the development screens.
    public static int debugCounter;
    public static int demoCount;
    public static int mockCount;
    public static int mockIndex;
    public static int mockSeed;
    public static int sampleIndex;
    public static int testCount;
    public static int testProgress;
    public static boolean testCountEnabled;
    public static boolean otherTestEnabled;

    private static boolean testEnabled;

    /**
     * The server addresses. The base URL is the system property {@code kcwc.base.url} (read once,
     * when the class is loaded); the API and the web pages are served under it.
     */
    public static class UrlConfig {
        public static final String DEFAULT_BASE_URL = "https://m.webhost.example/";

        /** The API base, always ending in "/". */
        public static final String API_URL = withSlash(System.getProperty("kcwc.base.url", DEFAULT_BASE_URL));

        /** The web pages' root, without the trailing "/" (pages are appended as "/#/..."). */
        public static final String BASE_URL = API_URL.substring(0, API_URL.length() - 1);
        public static final String ROOT_URL = BASE_URL;
        public static final String WEB_BASE_URL = BASE_URL;
        public static final String HOST = BASE_URL;
        public static final String baseUrl = BASE_URL;
        public static final String webHost = BASE_URL;
        public static final String host = BASE_URL;
        public static final String h5Url = BASE_URL;
        public static final String decs_url = BASE_URL;

        /** The domain part of the base URL. */
        public static final String SITE_DOMAIN = domainOf(BASE_URL);

        /** The page a shared item links to. */
        public static final String SHARE_URL = BASE_URL + "/#/share";

        /** The picture of a share that has none of its own. */
        public static final String shareImageUrl = BASE_URL + "/static/share.png";

        private static String withSlash(String url) {
            url = url.trim();
            return url.endsWith("/") ? url : url + "/";
        }

        private static String domainOf(String url) {
            int start = url.indexOf("://");
            String rest = start >= 0 ? url.substring(start + 3) : url;
            int end = rest.indexOf('/');
            rest = end >= 0 ? rest.substring(0, end) : rest;
            int port = rest.indexOf(':');
            return port >= 0 ? rest.substring(0, port) : rest;
        }
    }

    /**
     * Some services name their own host in each call's URL (redpack.service.example,
     * shake-api.example, usage-api.example). The system property {@code kcwc.url.<host>}, when
     * set, points that host's calls at another address (scheme, host and port; the path stays).
     */
    public static class HostSetting implements okhttp3.Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            okhttp3.Request request = chain.request();
            String to = System.getProperty("kcwc.url." + request.url().host());
            okhttp3.HttpUrl target = to == null ? null : okhttp3.HttpUrl.parse(to);
            if (target == null) {
                return chain.proceed(request);
            }
            okhttp3.HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

    /** The Retrofit base URL. */
    public interface Api {
        String BASE_URL = UrlConfig.API_URL;
    }

    /** The prefix of the user QR code text; the user id follows it. */
    public interface QrCode {
        String USER_PREFIX = UrlConfig.BASE_URL + "/#/user/";
    }

    public static class DefaultImage {
        /** The picture shown in place of a missing one. */
        public static String url = UrlConfig.shareImageUrl;
    }

    public static class ShareImage {
        public static String defaultUrl = UrlConfig.shareImageUrl;

        public String url;
    }

    public static class ShareInfo {
        public String url;
    }

    /** An entry of a share menu and the page it opens. */
    public static class FunctionItem {
        public String url;
    }

    // ------------------------------------------------------------------ switches

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static boolean isTestEnvironment() {
        return DEBUG;
    }

    public static boolean isTestMode() {
        return DEBUG && testEnabled;
    }

    public static void setTestEnabled(boolean enabled) {
        testEnabled = enabled;
    }

    public static boolean isEnabled() {
        return DEBUG && testEnabled;
    }

    public static boolean isMockMode() {
        return DEBUG && testEnabled;
    }

    public static boolean isMock() {
        return isMockMode();
    }

    public static boolean isMockData() {
        return isMockMode();
    }

    public static boolean isMockEnabled() {
        return isMockMode();
    }

    public static boolean useMockData() {
        return isMockMode();
    }

    public static boolean isMockShake() {
        return isMockMode();
    }

    public static boolean isDemoMode() {
        return isMockMode();
    }

    public static boolean isSampleMode() {
        return isMockMode();
    }

    public static boolean isSampleDetailEnabled() {
        return isMockMode();
    }

    public static boolean isSampleFunnelEnabled() {
        return isMockMode();
    }

    public static boolean isShowTestData() {
        return isMockMode();
    }

    public static boolean isPreviewMode() {
        return isMockMode();
    }

    public static boolean isReviewMode() {
        return isMockMode();
    }

    public static boolean isLocalMode() {
        return isMockMode();
    }

    public static boolean isLiteMode() {
        return isMockMode();
    }

    public static boolean isOffline() {
        return isMockMode();
    }

    public static boolean isPictureLive() {
        return isMockMode();
    }

    public static boolean isSkipCountdown() {
        return isMockMode();
    }

    public static boolean isAreaCheckDisabled() {
        return isMockMode();
    }

    public static boolean useFixedCity() {
        return isMockMode();
    }

    public static boolean isDefaultBannerEnabled() {
        return isMockMode();
    }

    /** The login state as the development screens see it: logged in only in mock mode. */
    public static boolean isLoggedIn() {
        return isMockMode();
    }

    public static boolean isLogin() {
        return isMockMode();
    }

    // ------------------------------------------------------------------ sample values

    public static String mockText() {
        return "示例文字";
    }

    public static String getMockText() {
        return mockText();
    }

    public static String getTestText() {
        return mockText();
    }

    public static String sampleText() {
        return mockText();
    }

    public static String getPreviewText() {
        return mockText();
    }

    public static String getText(int index) {
        return mockText() + index;
    }

    public static String getTips() {
        return mockText();
    }

    public static String getMockTitle() {
        return "示例标题";
    }

    public static String getDebugTitle() {
        return getMockTitle();
    }

    public static String getDemoName() {
        return "示例名称";
    }

    public static String mockName() {
        return getDemoName();
    }

    public static String getNickname() {
        return getDemoName();
    }

    public static String mockImageUrl() {
        return DefaultImage.url;
    }

    public static String mockImageUrl(int index) {
        return mockImageUrl();
    }

    public static String getMockImage() {
        return mockImageUrl();
    }

    public static String getMockImage(int index) {
        return mockImageUrl();
    }

    public static String getDemoImage() {
        return mockImageUrl();
    }

    public static String getDemoImage(int index) {
        return mockImageUrl();
    }

    public static String getImage(int index) {
        return mockImageUrl();
    }

    public static String getPreviewImage() {
        return mockImageUrl();
    }

    public static String sampleImageUrl() {
        return mockImageUrl();
    }

    public static String getTestImage() {
        return mockImageUrl();
    }

    public static String getTestImageUrl() {
        return mockImageUrl();
    }

    public static String getDebugImage() {
        return mockImageUrl();
    }

    public static String mockImageUri() {
        return mockImageUrl();
    }

    public static String mockCover() {
        return mockImageUrl();
    }

    public static String getDefaultBannerUrl(int index) {
        return mockImageUrl();
    }

    public static String mockAvatar() {
        return mockImageUrl();
    }

    public static String mockAvatarUrl() {
        return mockImageUrl();
    }

    public static String getAvatarUrl() {
        return mockImageUrl();
    }

    public static String getDemoAvatar() {
        return mockImageUrl();
    }

    public static String getMockAvatarUri() {
        return mockImageUrl();
    }
}
