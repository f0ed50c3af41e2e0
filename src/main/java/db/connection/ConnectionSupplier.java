/*
 * Supplies a connection opened by the wrapper's a for the stored string, with kind choosing
 * whether it is restricted to reads.
 */
package db.connection;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function0;

public final class ConnectionSupplier implements Function0 {

    public final int kind;

    public final BaseRoomConnectionManager.DriverWrapper wrapper;

    public final String sql;

    public ConnectionSupplier(BaseRoomConnectionManager.DriverWrapper wrapper, String sql, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.sql = sql;
    }

    @Override
    public final Object a() {

        switch (this.kind) {
            case 0:
                SQLiteConnection connection = this.wrapper.a(this.sql);
                SQLite.a(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                return wrapper.a(sql);
        }
    }

}
