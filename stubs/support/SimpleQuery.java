// Stand-in for AndroidX's simple SQLite query: SQL without arguments.
package support;

public class SimpleQuery {
    public final String sql;

    public SimpleQuery(String sql) {
        this.sql = sql;
    }
}
