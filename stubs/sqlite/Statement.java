// Stand-in for AndroidX's support SQLite statement: wraps a real SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
