// Stand-in for Room's invalidation tracker: keeps the table modification log and its observers.
package room;

import arch.MapIterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import sqlite.Database;
import sqlite.Statement;

public class TableInvalidationTracker {
    public final RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final Map<Object, TableObserver> observerMap = new LinkedHashMap<>();
    public final Iterable<Map.Entry<Object, TableObserver>> observers = () -> new MapIterator(observerMap.entrySet().iterator());
    public Statement cleanupStatement;

    public TableInvalidationTracker(RoomDatabase database) {
        this.database = database;
    }

    public boolean ensureInitialized() {
        if (cleanupStatement == null) {
            Database db = database.getOpenHelper().getWritableDatabase();
            db.db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        // Always true here, unlike Room's tracker, which returns false when the database is closed
        // or not yet initialized.
        return true;
    }
}
