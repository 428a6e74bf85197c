// Stand-in for the uploader's SQLite store (table trigger_uris).
package u2;

import android.database.sqlite.SQLiteDatabase;

public class l_2 extends UploadComponent {
    public SQLiteDatabase D;

    public l_2(H1_2 h) { super(h); }

    public void w() {
        super.w();
        D = a().openOrCreateDatabase("measurement.db", 0, null);
    }

    public void G0() {
        D.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL,"
                + " source INTEGER NOT NULL)");
    }

    public void v() { t0_2.c(this); }
    public boolean d0() { return a().getDatabasePath("measurement.db").exists(); }
    public SQLiteDatabase y() { return D; }
}
