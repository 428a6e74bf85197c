// Stand-in for AndroidX's support SQLite database: wraps a real SQLiteDatabase.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import support.SimpleQuery;

public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        return db.rawQuery(query.sql, null, signal);
    }

    public Statement compileStatement(String sql) {
        return new Statement(db.compileStatement(sql));
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
