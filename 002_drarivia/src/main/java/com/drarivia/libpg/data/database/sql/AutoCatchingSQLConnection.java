package com.drarivia.libpg.data.database.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.Consumer;

/**
 * An SQL connection that hands SQLExceptions to a handler instead of throwing them.
 */
public class AutoCatchingSQLConnection<K> extends SQLConnection {
    private final Consumer<SQLException> handler;

    public AutoCatchingSQLConnection(DatabaseType type, String host, int port, String database, String user, String password, String table, String keyColumn, Consumer<SQLException> handler) throws SQLException {
        super(type, host, port, database, user, password, table, keyColumn);
        this.handler = handler;
    }

    /**
     * Sets a column of the key's row, inserting the row if needed.
     */
    public void set(K key, String column, Object value) {
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO " + table + " (" + keyColumn + ", " + column + ") VALUES (?, ?) ON CONFLICT (" + keyColumn + ") DO UPDATE SET " + column + " = EXCLUDED." + column)) {
            statement.setObject(1, key);
            statement.setObject(2, value);
            statement.executeUpdate();
        } catch (SQLException e) {
            handler.accept(e);
        }
    }

    /**
     * The number of rows in the table, or -1 if they can't be counted.
     */
    public long count() {
        try (PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM " + table); ResultSet result = statement.executeQuery()) {
            result.next();
            return result.getLong(1);
        } catch (SQLException e) {
            handler.accept(e);
            return -1;
        }
    }
}
