// Stand-in for Room's database holder, which here is also its own open helper.
package room;

import android.database.Cursor;
import android.os.CancellationSignal;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import sqlite.Database;
import support.SimpleQuery;

public class RoomDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final Database db;

    public RoomDatabase(Database db) {
        this.db = db;
    }

    public RoomDatabase getOpenHelper() {
        return this;
    }

    public Database getWritableDatabase() {
        return db;
    }

    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        // Skips Room's main-thread check, which throws when main-thread queries are not allowed.
        return db.query(query, signal);
    }
}
