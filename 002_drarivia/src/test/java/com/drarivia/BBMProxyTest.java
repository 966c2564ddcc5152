/*
 * Runs the stub Velocity proxy with the BBMProxy plug-in against a local PostgreSQL playerdata
 * table, checking the server-stats counts and the report when the database can't be reached.
 */
package com.drarivia;

import java.sql.DriverManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.Console;

class BBMProxyTest {
    @BeforeAll
    @AfterAll
    static void empty() throws Exception {
        // Empties playerdata around the run so the first row's counts start from zero.
        DriverManager.getConnection("jdbc:postgresql://127.0.0.1:3306/DATABASE_NAME", "DATABASE_USER", "DATABASE_PASSWORD").createStatement().execute("TRUNCATE playerdata");
    }

    /**
     * A second login by Al counts once, Bo's /admin-stats is expected to give the same report, and
     * the ever-joined count survives the restart.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            127.0.0.1 | Al login; Al login; /server-stats; Bo login; Bo /admin-stats; restart; Cy login; Cy /server-stats | [console] Players online: 1. Players who ever joined: 1; [Bo] Players online: 2. Players who ever joined: 2; Players online: 1. Players who ever joined: 3
            127.0.0.2 | Al login; /server-stats | connection to playerdata database; [console] The player database is unavailable
            """)
    void job(String host, String typed, String printed) throws Exception {
        Console.check("-Dbbmproxy.database.host=" + host + " com.velocitypowered.api.proxy.ProxyServer com.drarivia.BBMProxy", typed, printed);
    }
}
