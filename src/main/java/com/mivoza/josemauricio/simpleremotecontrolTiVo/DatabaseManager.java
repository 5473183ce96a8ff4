/*
 * Shares one writable SQLite connection among callers through a process-wide singleton that counts
 * opens. initializeInstance must run before getInstance, or getInstance throws
 * IllegalStateException. Each openDatabase call is meant to be paired with closeDatabase, and the
 * connection is closed only when the count drops back to zero.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {
    private static int openCount;
    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public static synchronized DatabaseManager getInstance() {
        if ( instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public static synchronized void initializeInstance( SQLiteOpenHelper h ) {
        if ( instance == null) {
            instance = new DatabaseManager();
            // Only the first helper is kept, because later initializeInstance calls find an
            // instance and change nothing.
            helper = h ;
            openCount = 0;
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        // Reopens through the helper when an earlier close left the cached handle closed.
        if( database == null || ! database.isOpen() ) {
        	database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
    	
        openCount--;
        
        if( openCount == 0 ) {
        	if( database != null ) {
        		if ( database.isOpen() ) {
        			database.close();// Closing database instance
        		}
        	}
        }
    }
}
