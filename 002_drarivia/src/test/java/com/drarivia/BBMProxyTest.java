package com.drarivia;

import com.drarivia.libpg.data.database.sql.AutoCatchingSQLConnection;
import com.drarivia.libpg.data.database.sql.SQLConnection;

import java.io.IOException;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.Console;

import static org.junit.jupiter.api.Assertions.assertTrue;

class BBMProxyTest {
    @TempDir
    Path dir;
    Statement playerdata;

    @BeforeEach
    void empty() throws SQLException {
        playerdata = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:3306/DATABASE_NAME", "DATABASE_USER", "DATABASE_PASSWORD").createStatement();
        playerdata.execute("TRUNCATE playerdata");
    }

    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
            initialize | 127.0.0.1 | Al login; /server-stats | [console] Players online: 1. Players who ever joined: 1.
            login | 127.0.0.1 | Al login; Bo login; Al login; Bo /server-stats | [Bo] Players online: 2. Players who ever joined: 2.
            alias | 127.0.0.1 | Al login; Al /admin-stats | [Al] Players online: 1. Players who ever joined: 1.
            no database | 127.0.0.2 | Al login; /server-stats | connect to playerdata database; [console] The player database is unavailable.
            """)
    void job(String job, String host, String typed, String printed) throws IOException {
        String out = Console.run(dir, List.of("-Dbbmproxy.database.host=" + host, "com.velocitypowered.api.proxy.ProxyServer", "com.drarivia.BBMProxy"), typed.split("; "));
        assertTrue(Console.inOrder(out, printed.split("; ")), out);
    }

    @Test
    void setReplacesTheValueAndFailuresReachTheHandler() throws SQLException {
        List<SQLException> errors = new ArrayList<>();
        SQLConnection<UUID> connection = new AutoCatchingSQLConnection<>(SQLConnection.DatabaseType.POSTGRESQL, "127.0.0.1", 3306, "DATABASE_NAME", "DATABASE_USER", "DATABASE_PASSWORD", "playerdata", "uuid", errors::add);
        UUID id = UUID.randomUUID();
        connection.set(id, "username", "Al");
        connection.set(id, "username", "Bo");
        connection.set(id, "nickname", "Cy");
        ResultSet rows = playerdata.executeQuery("SELECT username FROM playerdata");
        assertTrue(rows.next() && rows.getString(1).equals("Bo") && !rows.next() && errors.size() == 1);
    }
}
