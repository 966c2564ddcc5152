package com.drarivia.libpg.data.database.sql;

import java.sql.SQLException;
import java.util.function.Consumer;

/**
 * An SQL connection that hands each SQLException of its calls to a handler instead of throwing it.
 */
public class AutoCatchingSQLConnection<K> extends SQLConnection<K> {
    private final Consumer<SQLException> handler;

    public AutoCatchingSQLConnection(DatabaseType type, String host, int port, String database, String user, String password, String table, String keyColumn, Consumer<SQLException> handler) throws SQLException {
        super(type, host, port, database, user, password, table, keyColumn);
        this.handler = handler;
    }

    @Override
    public void set(K key, String column, Object value) {
        try {
            super.set(key, column, value);
        } catch (SQLException e) {
            handler.accept(e);
        }
    }

    /**
     * The number of rows in the table, or -1 if they can't be counted.
     */
    @Override
    public long count() {
        try {
            return super.count();
        } catch (SQLException e) {
            handler.accept(e);
            return -1;
        }
    }
}
