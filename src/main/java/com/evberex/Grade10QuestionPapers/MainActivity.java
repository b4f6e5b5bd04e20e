/*
 * Shows a searchable list of subjects, opens the chosen subject's folder in an in-app web view,
 * and passes that web view's file downloads to the system download manager. All screens share one
 * layout. Click handlers and the back key switch between them by changing the visibility of the
 * list, search box, bottom menu, help scroll view and two web views, and onBackPressed reads those
 * visibilities to tell which screen is current. Two text views hold shared state as strings: one
 * gates downloads until the completion broadcast or onResume resets it, and the other rotates
 * through four ad slots, one per download. Interstitials start loading once the ads SDK finishes
 * initializing and are reloaded after each show.
 */
package com.evberex.Grade10QuestionPapers;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

import adcallbacks.FirstInterstitialLoadCallback;
import adcallbacks.SecondInterstitialLoadCallback;

public class MainActivity extends Activity {
    public AdView bannerAd;
    public ListView subjectList;
    /**
     * Display order of the list; each entry must also appear, spelled identically, in the item
     * click handler, or tapping it loads nothing.
     */
    public String[] subjects = {
            "Study Guides and Notes"
            ,"Accounting"
            ,"Agricultural Sciences"
            ,"Business Studies"
            ,"Economics"
            ,"English"
            ,"Geography"
            ,"History"
            ,"Information Technology"
            ,"Life Sciences"
            ,"Mathematical Literacy"
            ,"Mathematics"
            ,"Physical Sciences"
            ,"Technical Mathematics"
            ,"Technical Sciences"
    };
    /**
     * Backs subjectList and is filtered in place by the search view, so list positions refer to
     * the filtered items.
     */
    public ArrayAdapter<String> subjectAdapter;

    // Cycles "1".."4" to choose which ad is shown on each download
    public TextView adCounter;
    // "1" when a new download may start, "0" while one is running
    public TextView downloadState;

    /**
     * Checked for null before showing in the download handler, which starts a new load whether or
     * not one was shown.
     */
    public InterstitialAd firstInterstitial;
    public InterstitialAd secondInterstitial;

    public SearchView searchView;
    // Registered in onCreate, released in onDestroy
    public BroadcastReceiver downloadReceiver;

    public LinearLayout bottomMenu;
    public ScrollView homeScroll;
    public WebView paperWebView;
    public WebView outWebView;

    /**
     * Swaps the home list, search box and bottom menu for the help scroll view; onBackPressed
     * undoes this while homeScroll is visible.
     */
    public void JHelpClicked(View v){
        subjectList.setVisibility(View.GONE);
        bottomMenu.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        homeScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Opens MenuActivity on top of this one, leaving the current screen state in place underneath.
     */
    public void JMenuClicked(View v){
        startActivity(new Intent(MainActivity.this,MenuActivity.class));
    }

    /**
     * Same swap as the help screen, but into outWebView, which then loads the review page; back
     * returns to the list.
     */
    public void JRateClicked(View v){
        subjectList.setVisibility(View.GONE);
        bottomMenu.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        outWebView.setVisibility(View.VISIBLE);
        outWebView.loadUrl("https://reviews.example/2021/08/2021-grade-10-question-papers.html");
    }

    /**
     * Tests the screens in a fixed order (list, help, paper web view, outer web view), and the
     * first visible one decides the action, so the toggles elsewhere must keep exactly one of them
     * visible.
     */
    @Override
    public void onBackPressed(){
        if(subjectList.getVisibility()==View.VISIBLE){
            RootBackHandler.handle();
        } else  if (homeScroll.getVisibility()==View.VISIBLE){
            homeScroll.setVisibility(View.GONE);
            subjectList.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
        } else
            if(paperWebView.getVisibility()==View.VISIBLE){
            // While the paper web view has history, back steps one page within it instead of
            // leaving; only an empty history returns to the list and shows a StartApp ad.
            if(paperWebView.canGoBack()){
                paperWebView.goBack();
                Toast.makeText(getApplicationContext(), "use Back '<-' at the top", Toast.LENGTH_SHORT).show();
            }
            else{
                paperWebView.setVisibility(View.GONE);
                subjectList.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
                bottomMenu.setVisibility(View.VISIBLE);
                StartAppAd.showAd(this);
            }

        } else if (outWebView.getVisibility()==View.VISIBLE){
            outWebView.setVisibility(View.GONE);
            subjectList.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned before anything else so RootBackHandler has this activity once back can reach
        // it from the list screen.
        RootBackHandler.activity = this;

        // Loading waits for SDK initialization, and this callback runs later, so both interstitial
        // fields can still be null when the first download starts.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadFirstInterstitial(MainActivity.this);
                loadSecondInterstitial(MainActivity.this);
            }
        });


        bannerAd = findViewById(R.id.AdmobBanner1);
        bannerAd.loadAd(new AdRequest.Builder().build());

        adCounter = findViewById(R.id.AdsDisk);
        // Starting at "1" makes the first download use the first interstitial slot.
        adCounter.setText("1");

        downloadState = findViewById(R.id.DownloadController);
        // Downloads are allowed from launch.
        downloadState.setText("1");

        homeScroll = findViewById(R.id.HomeScrollView);
        searchView = findViewById(R.id.SearchView);
        bottomMenu = findViewById(R.id.BOTTOMMENU);

        paperWebView = findViewById(R.id.WebViewQP);
        outWebView = findViewById(R.id.WebViewOut);

        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to an external browser.
        paperWebView.setWebViewClient(new WebViewClient());
        paperWebView.getSettings().setJavaScriptEnabled(true);
        paperWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {

                // The permission request is asynchronous, so the check below still sees it as
                // denied and this tap starts no download; a later tap after the user grants it
                // does.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_DENIED) {
                    Log.d("permission","permission denied to WRITE_EXTERNAL_STORAGE - requesting it");
                    String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permissions,1);
                }

                // Proceeds only with the permission granted and the gate open, so taps while a
                // download is running are ignored.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED &&
                        downloadState.getText()=="1") {

                    // Counter steps 1→2→3→4→1: slot 1 shows the first interstitial, 2 a StartApp
                    // ad, 3 the second interstitial, 4 a StartApp ad; the fifth download is back
                    // on slot 1. The counter advances before showing, so a slot whose ad isn't
                    // loaded is still used up.
                    if(adCounter.getText()=="1"){
                        adCounter.setText("2");
                        if (firstInterstitial != null) {
                            firstInterstitial.show(MainActivity.this);
                            loadFirstInterstitial(MainActivity.this);
                        } else {
                            loadFirstInterstitial(MainActivity.this);
                        }
                    }else if(adCounter.getText()=="2"){
                        adCounter.setText("3");
                        StartAppAd.showAd(MainActivity.this);
                    }else if(adCounter.getText()=="3"){
                        adCounter.setText("4");
                        if (secondInterstitial != null) {
                            secondInterstitial.show(MainActivity.this);
                            loadSecondInterstitial(MainActivity.this);
                        } else {
                            loadSecondInterstitial(MainActivity.this);
                        }
                    }else if(adCounter.getText()=="4"){
                        adCounter.setText("1");
                        StartAppAd.showAd(MainActivity.this);
                    }

                    // The web view's cookies and user agent are copied onto the request so the
                    // server sees the same session the page was loaded with.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimeType);
                    String cookies = CookieManager.getInstance().getCookie(url);

                    request.addRequestHeader("cookie",cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("Downloading file....");
                    // Title and destination name come from the same guessFileName inputs, so the
                    // notification matches the saved file in the public Downloads folder.
                    request.setTitle(URLUtil.guessFileName(url,contentDisposition,mimeType));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,URLUtil.guessFileName(url,contentDisposition,mimeType));
                    DownloadManager down = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    down.enqueue(request);
                    Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_SHORT).show();
                    // Closes the gate after enqueueing; the completion receiver or onResume
                    // reopens it.
                    downloadState.setText("0");
                }
            }

        });

        subjectList = findViewById(R.id.ListviewQP);
        subjectAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,subjects);
        subjectList.setAdapter(subjectAdapter);

        // Fetched once here and queried again on every tap, so connectivity is judged at click
        // time.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        subjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mobile is tested before Wi-Fi; with neither connected only a toast shows, the
                // list stays visible, and the URL below is still loaded into the hidden web view.
                NetworkInfo mobile = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivityManager.getNetworkInfo(connectivityManager.TYPE_WIFI);
                if(mobile != null && mobile.isConnected()){
                    subjectList.setVisibility(View.GONE);
                    bottomMenu.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    paperWebView.setVisibility(View.VISIBLE);

                } else
                if(wifi != null && wifi.isConnected()){
                    subjectList.setVisibility(View.GONE);
                    bottomMenu.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    paperWebView.setVisibility(view.VISIBLE);
                }else { Toast.makeText(getApplicationContext(), "Connect internet", Toast.LENGTH_SHORT).show(); }

                // The adapter may be filtered by the search view, so take the shown item
                String s = subjectAdapter.getItem(position);
                // Compares the tapped text against each literal in turn; at most one branch
                // matches, and text matching none leaves the web view's page unchanged.
                if(s =="Study Guides and Notes"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-study-guides?usp=sharing");
                }
                if(s =="Accounting"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-accounting?usp=sharing");
                }
                if(s =="Agricultural Sciences"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-agricultural-sciences?usp=sharing");
                }
                if(s =="Business Studies"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-business-studies?usp=sharing");
                }
                if(s =="Economics"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-economics?usp=sharing");
                }
                if(s =="English"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-english?usp=sharing");
                }
                if(s =="Geography"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-geography?usp=sharing");
                }
                if(s =="History"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-history?usp=sharing");
                }
                if(s =="Information Technology"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-information-technology?usp=sharing");
                }
                if(s =="Life Sciences"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-life-sciences?usp=sharing");
                }
                if(s =="Mathematical Literacy"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-mathematical-literacy?usp=sharing");
                }
                if(s =="Mathematics"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-mathematics?usp=sharing");
                }
                if(s =="Physical Sciences"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-physical-sciences?usp=sharing");
                }
                if(s =="Technical Mathematics"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-technical-mathematics?usp=sharing");
                }
                if(s =="Technical Sciences"){
                    paperWebView.loadUrl("https://drive.google.com/drive/folders/example-technical-sciences?usp=sharing");
                }
            }
        });

        // Matches every download-complete broadcast the receiver is given, not only the one this
        // activity enqueued, and any of them reopens the gate.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                downloadState.setText("1");
                Toast.makeText(getApplicationContext(), "Download Completed", Toast.LENGTH_SHORT).show();
            }
        },filter);

        // Each change of the query text re-filters the adapter; returning false from both methods
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subjectAdapter.getFilter().filter(newText);

                return false;
            }
        });

    }
    /**
     * Reopens the gate every time the activity resumes, so returning to it allows a new download
     * even if no completion broadcast arrived.
     */
    @Override
    public void onResume() {
        super.onResume();
        downloadState.setText("1");
    }
    @Override
    public void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
    /**
     * Starts an asynchronous load; the result is handed to FirstInterstitialLoadCallback together
     * with this activity.
     */
    public static void loadFirstInterstitial(MainActivity activity) {
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new FirstInterstitialLoadCallback(activity));
    }
    /**
     * Same as loadFirstInterstitial, but the result goes to SecondInterstitialLoadCallback.
     */
    public static void loadSecondInterstitial(MainActivity activity) {
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new SecondInterstitialLoadCallback(activity));
    }
}
