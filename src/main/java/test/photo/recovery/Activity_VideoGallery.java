/*
 * Gallery activity that lists the .mp4 files found directly in RecoveryApp.storagePath, sorted, in
 * a vertical RecyclerView through VideoGalleryAdapter. It attaches an adapter observer and a
 * listener on the app's shared interstitial ad, and registers itself as the current activity on
 * resume.
 */
package test.photo.recovery;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The gallery of the recovered .mp4 files in the storage folder.
 */
public final class Activity_VideoGallery extends Activity {

    VideoGalleryAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videogallery);
        recyclerView = (RecyclerView) findViewById(R.id.videogallery_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList videos = new ArrayList();
        File[] files = new File(RecoveryApp.getInstance().storagePath).listFiles(new ExtensionFilter(this, "mp4"));
        // listFiles returns null when the folder is missing or unreadable; the gallery then starts
        // empty. Arrays.sort orders File objects by path name.
        if (files != null) {
            Arrays.sort(files);
            Collections.addAll(videos, files);
        }
        adapter = new VideoGalleryAdapter(videos, this);
        adapter.registerAdapterDataObserver(new GalleryCallback(this));
        // The interstitial is the app's single shared instance, so this listener is set on the ad
        // every screen uses.
        RecoveryApp.getInstance().interstitialAd.setAdListener(new AdCloseListener(this));
        refreshGallery();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        RecoveryApp.getInstance().currentActivity = this;
        RecoveryApp.getInstance().context = this;
    }

    /**
     * Shows the adapter's current list.
     */
    final void refreshGallery() {
        // Reassigning the adapter, even the same one, makes the RecyclerView drop its views and
        // bind again from the adapter's list.
        recyclerView.setAdapter(adapter);
    }
}
