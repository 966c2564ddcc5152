package com.drarivia.libpg.data.database.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Locale;

/**
 * A connection to one table of an SQL database, keyed by one column.
 */
public class SQLConnection {
    public enum DatabaseType { POSTGRESQL }

    protected final Connection connection;
    protected final String table, keyColumn;

    /**
     * Connects, or throws if it can't.
     */
    public SQLConnection(DatabaseType type, String host, int port, String database, String user, String password, String table, String keyColumn) throws SQLException {
        connection = DriverManager.getConnection("jdbc:" + type.name().toLowerCase(Locale.ROOT) + "://" + host + ":" + port + "/" + database, user, password);
        this.table = table;
        this.keyColumn = keyColumn;
    }
}
