package com.drarivia.libpg.data.database.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

/**
 * A connection to one table of an SQL database, whose rows are keyed by one column of type K.
 */
public class SQLConnection<K> {
    /**
     * The databases LibPG connects to.
     */
    public enum DatabaseType {
        POSTGRESQL
    }

    private final Connection connection;
    private final String table;
    private final String keyColumn;

    /**
     * Connects to the database, or throws if it can't.
     */
    public SQLConnection(DatabaseType type, String host, int port, String database, String user, String password, String table, String keyColumn) throws SQLException {
        connection = DriverManager.getConnection("jdbc:" + type.name().toLowerCase(Locale.ROOT) + "://" + host + ":" + port + "/" + database, user, password);
        this.table = table;
        this.keyColumn = keyColumn;
    }

    /**
     * Sets a column of the key's row, inserting the row if it isn't there.
     */
    public void set(K key, String column, Object value) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO " + table + " (" + keyColumn + ", " + column + ") VALUES (?, ?) ON CONFLICT (" + keyColumn + ") DO UPDATE SET " + column + " = EXCLUDED." + column)) {
            statement.setObject(1, key);
            statement.setObject(2, value);
            statement.executeUpdate();
        }
    }

    /**
     * The number of rows in the table.
     */
    public long count() throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM " + table); ResultSet result = statement.executeQuery()) {
            result.next();
            return result.getLong(1);
        }
    }
}
