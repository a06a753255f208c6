package com.ixlalin.notepad.db;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for every database write, so writes run in the order they are posted.
 */
public class AppExecutors {
    private static final AppExecutors sInstance = new AppExecutors();
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static AppExecutors getInstance() {
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
