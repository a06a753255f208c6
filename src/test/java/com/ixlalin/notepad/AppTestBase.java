package com.ixlalin.notepad;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.db.AppExecutors;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.model.Notes;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it joins itself: a fresh database per test, the real activities, layouts and
 * Room, with helpers to let the main looper, the disk executor and Room's LiveData catch up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected NavigationActivity activity;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshApp() throws Exception {
        // The loading dots animate for ever: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        dbField().set(null, null);
        AdsManager.adsManager = null;
        NotesHelper.sdkInitialized = false;
        NotesHelper.clicksCount = 0;
    }

    /** Builds and starts an activity that the test ends with it. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    @After
    public void closeDb() throws Exception {
        drainDisk();
        // AppCompat keeps every live activity and would recreate it on a later night-mode change.
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        NotesDb db = (NotesDb) dbField().get(null);
        if (db != null) db.close();
        dbField().set(null, null);
    }

    private static Field dbField() throws Exception {
        Field field = NotesDb.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        return field;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Moves the clock until the condition holds, giving background threads time to run. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits until every write posted to the disk executor so far has run. */
    protected static void drainDisk() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        idle(100);
    }

    protected NavigationActivity launchMain() {
        activity = start(NavigationActivity.class, null);
        waitFor("first screen", () -> current() != null);
        return activity;
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Taps a drawer item, then lets the 300 ms delayed fragment swap run. */
    protected void openSection(int itemId) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(itemId));
        idle(400);
    }

    protected static Notes note(String title, String content) {
        Notes note = new Notes();
        note.setTitle(title);
        note.setContent(content);
        note.setCreationDate(NotesHelper.getCurrentDateTime());
        note.setModificationDate(NotesHelper.getCurrentDateTime());
        return note;
    }

    protected static void insert(Notes... notes) throws InterruptedException {
        NotesDb db = NotesDb.getInstance(RuntimeEnvironment.getApplication());
        for (Notes note : notes) {
            AppExecutors.getInstance().diskIO().execute(() -> db.notesDao().addNote(note));
        }
        drainDisk();
    }

    /** Titles of the stored notes that match the SQL condition, ordered by id. */
    protected static List<String> titles(String where) {
        List<String> titles = new ArrayList<>();
        try (Cursor c = NotesDb.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT title FROM notes WHERE " + where + " ORDER BY id")) {
            while (c.moveToNext()) titles.add(c.getString(0));
        }
        return titles;
    }

    protected String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    protected static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
