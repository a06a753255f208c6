/*
 * Hosts the app's main screen: a drawer menu whose items swap fragments into one frame container,
 * and a toolbar icon that morphs between burger and cross. onCreate wires everything in a fixed
 * order (toolbar, backup folder, preferences, drawer listeners, menu count views, database
 * observers) and then loads the notes list through loadFragment, which clears the back stack and
 * posts the replacement. onNavigationItemSelected maps menu ids to loadFragment titles and uses
 * oldID to skip the section already shown. A back stack listener and onBackPressed together decide
 * whether the toolbar icon and Back close the drawer, open it, step back, or return to the first
 * section. Play Core update checks start in onCreate and repeat in onResume with the same manager.
 */
package com.ixlalin.notepad.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.AppRater;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.fragments.BackupRestoreFragment;
import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.NewNote;
import com.ixlalin.notepad.fragments.NoteFontFragment;
import com.ixlalin.notepad.fragments.PINFragment;
import com.ixlalin.notepad.fragments.PrivateNotesFragment;
import com.ixlalin.notepad.fragments.SuggestionFragment;
import com.ixlalin.notepad.fragments.TrashFragment;

import app.ui.action.FavNotesCountObserver;
import app.ui.action.FragmentReplaceRunnable;
import app.ui.action.NightModeToggleListener;
import app.ui.action.UpdateSuccessListener;
import app.ui.action.MyNotesCountObserver;
import app.ui.action.TrashNotesCountObserver;

import java.io.File;

public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Ties the update flow started in handleImmediateUpdate to its result in onActivityResult.
     */
    private static final int MY_UPDATE_REQUEST_CODE = 11;
    /**
     * Chooses which handler handleUpdate runs; with IMMEDIATE here, only handleImmediateUpdate is
     * reached.
     */
    private static final int APP_UPDATE_TYPE_SUPPORTED = AppUpdateType.IMMEDIATE;
    /**
     * Set by the drawer listener on open and close. It sets the direction of the icon animation
     * and makes a toolbar click close an open drawer.
     */
    private boolean isDrawerOpened;
    /**
     * Menu id of the last item passed to onNavigationItemSelected. It stays 0 until the first
     * selection, so the first tap on any item is always handled.
     */
    private int oldID = 0;
    public static String TAG = "mytag";
    private MaterialMenuDrawable materialMenu;
    private Toolbar toolbar;
    /**
     * Count labels inside the drawer items' action views, static so they can be reached without a
     * reference to this activity; they are null until initializeCountDrawer runs.
     */
    public static TextView myNotes, myFavNotes, trashNotes;
    public LinearLayout progressLayout, mainView;
    public SwitchMaterial nightModeSwitch;
    public SharedPreferences preferences;
    public TextView titleText;
    public NavigationView navigationView;
    public NotesDb notesDb;
    public File backupDir;
    /**
     * Created in checkForUpdate during onCreate; onResume uses it and relies on that having
     * happened first.
     */
    public AppUpdateManager appUpdateManager;


    /**
     * Builds the update manager and asks for update info asynchronously. Only the success listener
     * is attached, so a failed query gives no prompt and reports nothing here.
     */
    private void checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            handleUpdate(appUpdateManager, appUpdateInfo);
        });
    }

    private void directoryChecker() {
        // Backup folder inside the app-specific external files area; mkdirs also creates missing
        // parents, and an existing folder is left untouched.
        backupDir = new File(getExternalFilesDir(null) + "/backup");
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }
    }

    private void handleUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (APP_UPDATE_TYPE_SUPPORTED == AppUpdateType.FLEXIBLE) {
            handleFlexibleUpdate(appUpdateManager, appUpdateInfo);
        } else {
            handleImmediateUpdate(appUpdateManager, appUpdateInfo);
        }
    }

    private void handleFlexibleUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
    }

    private void handleImmediateUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // The full-screen update starts only when an update is available and the store allows the
        // immediate type for it; in every other case nothing happens.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            MY_UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is printed and reported to Crashlytics, and the app goes on
                    // running without the update.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    private void initToolbar() {

        // The title view lives inside the toolbar layout. The action bar's own title is set to
        // null below, so only this view shows a title.
        toolbar = findViewById(R.id.toolbar);
        titleText = toolbar.findViewById(R.id.title_text);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(null);
        }

        titleText.setText(getResources().getString(R.string.my_notes));

        // Status bar colouring needs API 21, and older devices keep the default window.
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence the two flag calls before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Each counted menu item carries an action view holding a text view with id text. The three
     * labels are found through those views and start blank.
     */
    private void initializeCountDrawer(NavigationView navigationView) {
        Menu menu = navigationView.getMenu();
        myNotes = menu.findItem(R.id.nav_my_notes).getActionView().findViewById(R.id.text);
        myNotes.setText("");
        myFavNotes = menu.findItem(R.id.nav_favourite).getActionView().findViewById(R.id.text);
        myFavNotes.setText("");
        trashNotes = menu.findItem(R.id.nav_trash).getActionView().findViewById(R.id.text);
        trashNotes.setText("");

    }

    /**
     * Maps a title to a new fragment instance. A title outside these cases leaves fragment null,
     * and that null is still handed to FragmentReplaceRunnable.
     */
    private void loadFragment(String title) {
        Fragment fragment = null;
        switch (title) {
            case "MyNotes":
                fragment = MyNotesFragment.newInstance();
                break;
            case "Trash":
                fragment = TrashFragment.newInstance();
                break;
            case "Private":
                fragment = PrivateNotesFragment.newInstance();
                break;
            case "Fonts":
                fragment = NoteFontFragment.newInstance();
                break;
            case "Favourite":
                fragment = FavouriteNotes.newInstance();
                break;
            case "PIN":
                fragment = PINFragment.newInstance(false);
                break;
            case "suggestion":
                fragment = SuggestionFragment.newInstance();
                break;
            case "B&R":
                fragment = BackupRestoreFragment.newInstance();
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops each back stack entry by id, inclusive, so the new section starts on an empty
        // stack. popBackStack only queues these pops; they run later on the main thread.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            for (int j = 0; j < fragmentManager.getBackStackEntryCount(); j++) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(j).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        // While the "recreate" flag is true, the drawer's check mark goes back to My Notes
        // whatever title is being loaded.
        if (preferences.getBoolean("recreate", false)) {
            navigationView.setCheckedItem(R.id.nav_my_notes);
        }
        // Handler() with no looper binds to the calling thread, here the main thread. The
        // replacement runs about 300 ms later, after the pops queued above.
        new Handler().postDelayed(new FragmentReplaceRunnable(fragment, fragmentManager), 300);


    }


    @Override
    public void onActivityResult(int requestcode, int resultcode, @Nullable Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        // Only the update flow's result is handled here. Any code other than RESULT_OK, such as a
        // cancel, is only logged.
        if (requestcode == MY_UPDATE_REQUEST_CODE) {
            if (resultcode != RESULT_OK) {
                Log.e(TAG, "Update flow failed! Result code: " + resultcode);
            } else {
                Toast.makeText(this, "Thank you for the update keep enjoying!", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onActivityResult: success update");
            }
        }

    }


    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // With the drawer open, Back only closes it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }

        // The fragment now in the frame container decides what Back does in the branches below.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frame_container);

        // On an empty back stack, the notes list lets Back leave as usual. Trash in edit mode
        // handles Back itself. Any other section is sent to the first menu item as if it had been
        // tapped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (frag instanceof MyNotesFragment) {
                super.onBackPressed();
            } else if (frag instanceof TrashFragment && preferences.getBoolean("IsInEditMode", false)) {
                ((TrashFragment) frag).onBackPressed();
            } else {
                // Checking the first item before passing it on keeps the drawer highlight in step.
                // onNavigationItemSelected still skips the reload when oldID already equals that
                // item's id.
                navigationView.getMenu().getItem(0).setChecked(true);
                onNavigationItemSelected(navigationView.getMenu().getItem(0));
            }
        } else if ((frag instanceof PINFragment) && !preferences.getBoolean("pin_set", false)) {
            // A PIN screen on the stack while "pin_set" is false clears the whole stack and
            // reselects the first menu item, so unfinished PIN setup goes back to that section and
            // not to the previous screen.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            navigationView.getMenu().getItem(0).setChecked(true);
            onNavigationItemSelected(navigationView.getMenu().getItem(0));
        } else if (frag instanceof NewNote) {
            ((NewNote) frag).onBackPressed();
        } else {
            // Any other stacked fragment gets the default Back, which pops one entry and fires the
            // back stack listener below.
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Ads, the update check and the rating prompt start right after the content layout is set,
        // before the toolbar and drawer are wired.
        AdsManager.getInstance(this, this);
        checkForUpdate();
        AppRater.app_launched(this);

        // initToolbar assigns toolbar, which the navigation icon call below needs.
        initToolbar();
        directoryChecker();


        materialMenu = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        toolbar.setNavigationIcon(materialMenu);
        // preferences is assigned only here. loadFragment and onBackPressed read it, so neither
        // may run before this line.
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        mainView = findViewById(R.id.main_view);

        progressLayout = findViewById(R.id.lyt_progress);
        progressLayout.setVisibility(View.VISIBLE);
        NotesHelper.newInstance(NavigationActivity.this, mainView, toolbar);
        notesDb = NotesDb.getInstance(this);

        drawer.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerOpened(@NonNull View drawerView) {
                        isDrawerOpened = true;
                    }

                    @Override
                    public void onDrawerClosed(@NonNull View drawerView) {
                        isDrawerOpened = false;
                    }

                    @Override
                    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                        // The BURGER_X offset runs from burger at 0 through X at 1 back toward
                        // burger at 2. Opening from closed gives slideOffset straight through, 0
                        // to 1. Closing from open maps it to 2 - slideOffset, so an offset of 0.25
                        // while closing gives 1.75.
                        materialMenu.setTransformationOffset(
                                MaterialMenuDrawable.AnimationState.BURGER_X,
                                isDrawerOpened ? 2 - slideOffset : slideOffset
                        );
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                        // Once movement stops, the icon snaps to its exact end state, X when open
                        // and burger when closed. A drag that stops short then leaves no partial
                        // offset.
                        if (newState == DrawerLayout.STATE_IDLE) {
                            if (isDrawerOpened) {
                                materialMenu.setIconState(MaterialMenuDrawable.IconState.X);
                            } else {
                                materialMenu.setIconState(MaterialMenuDrawable.IconState.BURGER);
                            }
                        }
                    }
                }
        );


        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is added beside the listener above, and both receive every drawer event.
        drawer.addDrawerListener(toggle);


        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.nav_my_notes);
        
        initializeCountDrawer(navigationView);
        nightModeSwitch = navigationView.getMenu().findItem(R.id.nav_switch).getActionView().findViewById(R.id.switch_id);
        // Only "light" and "dark" set the switch. Any other stored value leaves it as the layout
        // defines it.
        String mode = preferences.getString("night_mode", "light");
        switch (mode) {
            case "light":
                nightModeSwitch.setChecked(false);
                break;
            case "dark":
                nightModeSwitch.setChecked(true);
                break;
        }
        nightModeSwitch.setOnClickListener(new NightModeToggleListener(this));


        // The three LiveData queries follow this activity's lifecycle. getAllNotes(false) feeds
        // the my-notes observer and getAllNotes(true) feeds the trash observer.
        notesDb.notesDao().getFavoriteCount().observe(this, FavNotesCountObserver.INSTANCE);
        notesDb.notesDao().getAllNotes(false).observe(this, MyNotesCountObserver.INSTANCE);
        notesDb.notesDao().getAllNotes(true).observe(this, TrashNotesCountObserver.INSTANCE);


        // Needs navigationView and preferences, both assigned above.
        loadFragment("MyNotes");
        // My Notes is the section just loaded, so its label alone takes the primary colour.
        myNotes.setTextColor(getResources().getColor(R.color.colorPrimary));


        // Runs on each back stack change and bumps clicksCount. It replaces the toolbar click
        // handler and captures the fragment in the frame at that moment, so a later click acts on
        // that fragment even if the frame has changed since.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            NotesHelper.clicksCount++;
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Non-empty stack: the icon animates to the cross. A click closes an open drawer,
                // opens it over the notes list, hands it to a NewNote through crossClick, or else
                // acts as Back.
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                toolbar.setNavigationOnClickListener(v -> {
                    if (isDrawerOpened) {
                        Log.e(NavigationActivity.TAG, "onCreate: close 0");
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (materialMenu.getIconState() == MaterialMenuDrawable.IconState.BURGER && fragment instanceof MyNotesFragment) {
                        Log.e(NavigationActivity.TAG, "onCreate: open 0");
                        drawer.openDrawer(GravityCompat.START);
                    } else if (fragment instanceof MyNotesFragment) {
                        drawer.openDrawer(GravityCompat.START);
                    } else if (fragment instanceof NewNote) {
                        ((NewNote) fragment).crossClick();
                    } else {
                        Log.e(NavigationActivity.TAG, "onCreate: back 0");
                        onBackPressed();
                    }
                });
            } else {
                // Empty stack: the icon animates to the burger. The BURGER check comes second, so
                // once that animation has reached its state a click opens the drawer. The later
                // branches apply only while the icon is not yet BURGER.
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                toolbar.setNavigationOnClickListener(v -> {
                    if (isDrawerOpened) {
                        Log.e(NavigationActivity.TAG, "onCreate: close 1");
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (materialMenu.getIconState() == MaterialMenuDrawable.IconState.BURGER && !isDrawerOpened) {
                        Log.e(NavigationActivity.TAG, "onCreate: open 1");
                        drawer.openDrawer(GravityCompat.START);
                    } else if (fragment instanceof MyNotesFragment) {
                        drawer.openDrawer(GravityCompat.START);
                    } else if (fragment instanceof NewNote) {
                        ((NewNote) fragment).crossClick();
                    } else {
                        Log.e(NavigationActivity.TAG, "onCreate: back 1 ");
                        onBackPressed();
                    }
                });


            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ads manager is destroyed after the superclass teardown has run. None is built here
        // for an activity that is going away.
        AdsManager adsManager = AdsManager.adsManager;
        if (adsManager != null) adsManager.destroyAdsManager();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        int id = menuItem.getItemId();
        // Each section branch closes the drawer, gives the primary colour only to its own count
        // label (or to none for sections without one), and loads its fragment. Reselecting the
        // item held in oldID does nothing at all, not even closing the drawer.
        if (id == R.id.nav_my_notes) {
            if (oldID != R.id.nav_my_notes) {
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.colorPrimary));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                loadFragment("MyNotes");
            }
        } else if (id == R.id.nav_favourite) {
            if (oldID != R.id.nav_favourite) {
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.colorPrimary));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                loadFragment("Favourite");
            }
        } else if (id == R.id.nav_private) {
            if (oldID != R.id.nav_private) {
                // Private, fonts, PIN, backup and suggestion also bump NotesHelper.clicksCount,
                // which the back stack listener increments too, so one tap can count twice.
                NotesHelper.clicksCount++;
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                drawer.closeDrawer(GravityCompat.START);
                loadFragment("Private");
            }
        } else if (id == R.id.nav_trash) {
            if (oldID != R.id.nav_trash) {
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.colorPrimary));
                loadFragment("Trash");
            }
        } else if (id == R.id.nav_fonts) {
            if (oldID != R.id.nav_fonts) {
                NotesHelper.clicksCount++;
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                loadFragment("Fonts");
            }
        } else if (id == R.id.app_lock) {
            if (oldID != R.id.app_lock) {
                NotesHelper.clicksCount++;
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                loadFragment("PIN");
            }
        } else if (id == R.id.backup_restore) {
            if (oldID != R.id.backup_restore) {
                NotesHelper.clicksCount++;
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                loadFragment("B&R");
            }
        } else if (id == R.id.nav_share) {
            // Share only opens a chooser with a text/plain message built from the store page and
            // this package name; the current section stays as it was.
            drawer.closeDrawer(GravityCompat.START);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share App via.."));

        } else if (id == R.id.nav_rate) {
            drawer.closeDrawer(GravityCompat.START);
            // Rate opens the store page for this package in whatever app handles ACTION_VIEW for
            // that address.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(i);
        } else if (id == R.id.nav_technical) {
            if (oldID != R.id.nav_technical) {
                NotesHelper.clicksCount++;
                drawer.closeDrawer(GravityCompat.START);
                myFavNotes.setTextColor(getResources().getColor(R.color.black_white));
                myNotes.setTextColor(getResources().getColor(R.color.black_white));
                trashNotes.setTextColor(getResources().getColor(R.color.black_white));
                loadFragment("suggestion");
            }
        }
        // oldID is updated for every id, share and rate included. For example, on Trash, tapping
        // share and then Trash again reloads Trash, since oldID now holds nav_share.
        oldID = id;
        // Returning false for share and rate stops NavigationView from marking them as selected,
        // because neither changes the section shown.
        return (id != R.id.nav_share) && (id != R.id.nav_rate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries update info each time the activity resumes, using the manager made in
        // onCreate, and hands a successful result to UpdateSuccessListener.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(new UpdateSuccessListener(this));


    }
}
