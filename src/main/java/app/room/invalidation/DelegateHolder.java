/*
 * Exposes the SQLite open helper that an object delegates to.
 */
package app.room.invalidation;

public interface DelegateHolder {
    androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate();
}
