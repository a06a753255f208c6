package com.ixlalin.notepad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixlalin.notepad.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric: the launcher activity runs as Android would run it,
 * its 1.5 s timer passes, the screen it starts is built, and what that screen shows is printed.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The loading dots animate for ever: frames run only as the clock moves, not on each idle.
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getShortClassName());

        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // The list fragment is put in place 300 ms after start; Room delivers on its own thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = screen.findViewById(R.id.title_text);
        if (title != null) System.out.println("Title: " + title.getText());
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        if (drawer != null) {
            Menu menu = drawer.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                View action = item.getActionView();
                TextView count = action == null ? null : action.findViewById(R.id.text);
                System.out.println("Drawer: " + item.getTitle() + (count == null ? "" : " (" + count.getText() + ")"));
            }
        }
        RecyclerView list = screen.findViewById(R.id.rv_list);
        View empty = screen.findViewById(R.id.no_note);
        if (list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null) {
            System.out.println("List: " + list.getAdapter().getItemCount() + " notes");
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = list.getChildAt(i).findViewById(R.id.item_title);
                if (row != null) System.out.println("  " + row.getText());
            }
        } else if (empty != null && empty.getVisibility() == View.VISIBLE) {
            System.out.println("List: empty" + (empty instanceof TextView ? " - " + ((TextView) empty).getText() : ""));
        }
    }
}
