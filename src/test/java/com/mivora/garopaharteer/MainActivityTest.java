/*
 * Walks MainActivity's options menu through every item. After each switch it checks the new
 * screen's heading text, and it checks that the admin item starts AdminActivity.
 */
package com.mivora.garopaharteer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.mivora.garopaharteer.ui.share.ShareFragment;
import com.mivora.garopaharteer.ui.slideshow.SlideshowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuOpensEachScreenAndTheAdminScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A menu built by hand and filled by the activity's own onCreateOptionsMenu, so findItem
        // resolves the same ids the app bar would.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Latest Result", text(activity, R.id.text_home));

        select(activity, menu, R.id.nav_gallery);
        assertEquals("Today Common No", text(activity, R.id.text_gallery));
        select(activity, menu, R.id.nav_slideshow);
        assertEquals("History", text(activity, R.id.text_slideshow));
        assertEquals(SlideshowFragment.class, shown(activity));
        select(activity, menu, R.id.nav_send);
        assertEquals("This is send fragment", text(activity, R.id.text_send));
        select(activity, menu, R.id.nav_share);
        // Share reuses Slideshow's layout ids and heading, so only the fragment class tells the
        // two apart.
        assertEquals("History", text(activity, R.id.text_slideshow));
        assertEquals(ShareFragment.class, shown(activity));
        select(activity, menu, R.id.nav_home);
        assertEquals("Latest Result", text(activity, R.id.text_home));

        select(activity, menu, R.id.nav_admin);
        // The admin item leaves the fragment in place and starts an activity; Robolectric records
        // the Intent instead of launching it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void select(MainActivity activity, Menu menu, int id) {
        activity.onOptionsItemSelected(menu.findItem(id));
        // Fragment changes are committed asynchronously, so the looper must run before the new
        // views can be found.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Class<?> shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
