/*
 * Builds a new framework SQLiteOpenHelper for its owning FrameworkSQLiteOpenHelper each time
 * invoke runs. The helper gets the owner's context, database name and callback, plus a DBRefHolder
 * whose reference starts out null. The owner's write-ahead-logging flag is set on the helper
 * before it is returned, so it is in place for the helper's first open.
 */
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final FrameworkSQLiteOpenHelper b;

    public a_2(FrameworkSQLiteOpenHelper owner) {
        this.b = owner;
    }

    @Override
    public final Object invoke() {
        FrameworkSQLiteOpenHelper owner = this.b;
        String databaseName = owner.e;
        FrameworkSQLiteOpenHelper.DBRefHolder dbRef = new FrameworkSQLiteOpenHelper.DBRefHolder();
        dbRef.a = null;
        SupportSQLiteOpenHelper.Callback callback = owner.f;
        String databaseName2 = owner.e;
        Context context = owner.b;
        SQLiteOpenHelper helper = new FrameworkSQLiteOpenHelper.OpenHelper(context, databaseName2, dbRef, callback);
        helper.setWriteAheadLoggingEnabled(owner.h);
        return helper;
    }
}
