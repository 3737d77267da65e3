/*
 * Hosts one screen at a time in R.id.container: the home screen on a fresh start, then whichever
 * screen the options menu picks. The admin item starts a separate activity instead. Every screen
 * change goes through show, which swaps the container's fragment.
 */
package com.mivora.garopaharteer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mivora.garopaharteer.ui.gallery.GalleryFragment;
import com.mivora.garopaharteer.ui.home.HomeFragment;
import com.mivora.garopaharteer.ui.send.SendFragment;
import com.mivora.garopaharteer.ui.share.ShareFragment;
import com.mivora.garopaharteer.ui.slideshow.SlideshowFragment;

/**
 * The launcher: shows the home screen first; the app bar's menu opens the other screens and the
 * admin screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the screen that
        // was showing, and adding home here would replace it.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            show(new HomeFragment());
        } else if (id == R.id.nav_gallery) {
            show(new GalleryFragment());
        } else if (id == R.id.nav_slideshow) {
            show(new SlideshowFragment());
        } else if (id == R.id.nav_share) {
            show(new ShareFragment());
        } else if (id == R.id.nav_send) {
            show(new SendFragment());
        } else if (id == R.id.nav_admin) {
            startActivity(new Intent(this, AdminActivity.class));
        } else {
            // Items not listed fall to the base class, while each handled item returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void show(Fragment fragment) {
        // replace leaves one fragment in the container; commit runs later on the main thread, so
        // the new views exist only after the looper runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
