/*
 * Drives MainActivity under Robolectric through its subject list, search, WebView screens, Back
 * handling, ads and downloads; ad activity is seen only as ShadowLog messages from the ad classes.
 * Each test starts from the activity that start() sets up, and the helpers fake row clicks,
 * page-started downloads and the storage grant. Several download tests exercise a gate: once a
 * download is enqueued, later ones are dropped until a completion broadcast or a pause and resume
 * reopens it.
 */
package com.evberex.Grade10QuestionPapers;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import adcallbacks.FirstInterstitialLoadCallback;
import adcallbacks.SecondInterstitialLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Serves as both the download URL and the cookie URL, so the cookie a test sets is the one
     * expected on the request.
     */
    static final String FILE = "https://files.example/paper.pdf";

    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Runs before each test, so every test gets a new resumed activity whose ads have already
     * loaded.
     */
    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Counts lines whose message equals msg exactly; counts add up within one test, so two shows
     * give 2. Also used by MenuActivityTest.
     */
    static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    /**
     * Fires the item-click listener directly, with a null row view and the position doubling as
     * the id.
     */
    void clickRow(int position) {
        activity.subjectList.performItemClick(null, position, position);
    }

    String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Invokes the listener MainActivity set on the paper WebView, as a page would, with a fixed
     * user agent, a paper.pdf content disposition and a length of 10.
     */
    void download() {
        shadowOf(activity.paperWebView).getDownloadListener().onDownloadStart(FILE, "agent",
                "attachment; filename=\"paper.pdf\"", "application/pdf", 10);
    }

    /**
     * Grants storage permission first; without it the activity asks for the permission and
     * enqueues nothing.
     */
    ShadowDownloadManager downloads() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        return shadowOf(activity.getSystemService(DownloadManager.class));
    }

    /**
     * The list, search box and bottom menu show and hide together, so every screen change checks
     * all three.
     */
    void assertListShown(boolean shown) {
        assertEquals(shown, activity.subjectList.isShown());
        assertEquals(shown, activity.searchView.isShown());
        assertEquals(shown, activity.bottomMenu.isShown());
    }

    @Test
    public void startShowsSubjectsSearchAndMenuAndLoadsAds() {
        assertEquals(15, activity.subjectList.getCount());
        assertEquals("Technical Sciences", activity.subjectList.getItemAtPosition(14));
        assertListShown(true);
        assertTrue(activity.findViewById(R.id.RATE).isShown());
        assertEquals(1, logs("AdView", "banner requested"));
        assertNotNull(activity.firstInterstitial);
        assertNotNull(activity.secondInterstitial);
    }

    @Test
    public void failedInterstitialLoadsClearTheStoredAds() {
        // Called directly because a load in these tests always succeeds, so a failure cannot arise
        // any other way.
        new FirstInterstitialLoadCallback(activity).onAdFailedToLoad(new LoadAdError());
        new SecondInterstitialLoadCallback(activity).onAdFailedToLoad(new LoadAdError());
        assertNull(activity.firstInterstitial);
        assertNull(activity.secondInterstitial);
    }

    @Test
    public void searchFiltersTheListAndOpensTheShownSubject() {
        // Filter results arrive through the main looper, so the count updates only after idling
        // it.
        activity.searchView.setQuery("Hist", false);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.subjectList.getCount());
        // Row 0 now means History, so clicks follow the filtered rows, not the full list.
        clickRow(0);
        assertEquals("https://drive.google.com/drive/folders/example-history?usp=sharing",
                lastUrl(activity.paperWebView));
    }

    @Test
    public void openingASubjectOnlineShowsItsPapers() {
        clickRow(1);
        assertTrue(activity.paperWebView.isShown());
        assertListShown(false);
        assertEquals("https://drive.google.com/drive/folders/example-accounting?usp=sharing",
                lastUrl(activity.paperWebView));
    }

    @Test
    public void openingASubjectOfflineToastsAndOnWifiShowsIt() {
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // With no mobile network info the activity sees no connection, so the click only toasts.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        clickRow(14);
        assertEquals("Connect internet", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.paperWebView.isShown());
        assertListShown(true);
        assertEquals("https://drive.google.com/drive/folders/example-technical-sciences?usp=sharing",
                lastUrl(activity.paperWebView));

        // A connected Wi-Fi network alone is enough for the same row to open the viewer.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        clickRow(14);
        assertTrue(activity.paperWebView.isShown());
    }

    @Test
    public void helpShowsTheHelpPageAndBackReturns() {
        activity.findViewById(R.id.HELP).performClick();
        assertTrue(activity.homeScroll.isShown());
        assertListShown(false);
        activity.onBackPressed();
        assertFalse(activity.homeScroll.isShown());
        assertListShown(true);
    }

    @Test
    public void rateShowsTheReviewPageAndBackReturns() {
        activity.findViewById(R.id.RATE).performClick();
        assertTrue(activity.outWebView.isShown());
        assertListShown(false);
        assertEquals("https://reviews.example/2021/08/2021-grade-10-question-papers.html",
                lastUrl(activity.outWebView));
        activity.onBackPressed();
        assertFalse(activity.outWebView.isShown());
        assertListShown(true);
    }

    @Test
    public void backInTheViewerWalksItsHistoryThenReturnsToTheListWithAnAd() {
        clickRow(0);
        ShadowWebView web = shadowOf(activity.paperWebView);
        // With history, Back steps the WebView back and toasts a hint, staying in the viewer with
        // no ad.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals("use Back '<-' at the top", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.paperWebView.isShown());
        assertEquals(0, logs("StartAppAd", "ad shown"));

        // Without history, Back returns to the list with one StartApp ad and does not finish the
        // activity.
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertFalse(activity.paperWebView.isShown());
        assertListShown(true);
        assertEquals(1, logs("StartAppAd", "ad shown"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAtTheRootClosesTheApp() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadShowsAnAdEnqueuesTheFileAndClosesTheGate() {
        ShadowDownloadManager downloads = downloads();
        CookieManager.getInstance().setCookie(FILE, "session=1");
        // Kept so the test can see that the download shows this ad and that a fresh one replaces
        // it.
        Object shown = activity.firstInterstitial;
        download();
        assertEquals(1, logs("InterstitialAd", "shown"));
        assertNotSame(shown, activity.firstInterstitial);
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertTrue(request.getRequestHeaders().contains(Pair.create("cookie", "session=1")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "agent")));
        assertEquals("paper.pdf", request.getTitle());
        assertTrue(request.getDestination().getPath().endsWith("/Download/paper.pdf"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                request.getNotificationVisibility());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());

        // With no completion or resume in between, this second download is dropped.
        download();
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void downloadWithoutStoragePermissionAsksForItAndIsDropped() {
        download();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void completionBroadcastOrResumeReopensTheGate() {
        ShadowDownloadManager downloads = downloads();
        download();
        // The broadcast is delivered through the main looper, so its toast and the reopened gate
        // need the idle.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(getMainLooper()).idle();
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        download();
        assertEquals(2, downloads.getRequestCount());
        // A pause and resume reopens the gate too, letting a third request through.
        controller.pause().resume();
        download();
        assertEquals(3, downloads.getRequestCount());
    }

    @Test
    public void downloadsTakeTheFourAdSlotsInTurnEvenWithoutAnAd() {
        downloads();
        StringBuilder seen = new StringBuilder();
        // Each entry is counter text, interstitials shown, then StartApp ads shown: the counter
        // goes to 2 with an interstitial, to 3 with a StartApp ad, to 4 with another interstitial,
        // and wraps to 1 with a StartApp ad.
        for (int i = 0; i < 4; i++) {
            download();
            controller.pause().resume();
            seen.append(activity.adCounter.getText()).append(logs("InterstitialAd", "shown"))
                    .append(logs("StartAppAd", "ad shown")).append(' ');
        }
        assertEquals("210 311 421 122 ", seen.toString());

        // With the first interstitial missing, the fifth download still moves the counter to 2 but
        // shows nothing, and a new interstitial gets loaded.
        activity.firstInterstitial = null;
        download();
        assertEquals("2", activity.adCounter.getText());
        assertEquals(2, logs("InterstitialAd", "shown"));
        assertNotNull(activity.firstInterstitial);
    }
}
