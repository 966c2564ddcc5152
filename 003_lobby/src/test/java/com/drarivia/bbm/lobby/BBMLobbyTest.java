/*
 * Drives the stub Bukkit server through the lobby plug-in's compass menu, its server connects and
 * the clicks and uses it cancels.
 */
package com.drarivia.bbm.lobby;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.Console;

class BBMLobbyTest {
    /**
     * With no window open, click 8 lands in the quickbar and click 9 in a container slot; the
     * console's /lobby-join is expected to fail with the stub's unknown command or argument error.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            Al join; Al use left; Al use right; Al click 4; Al click 20; Al click 21; Al click 22; Al click 23; Al click 24 | InteractEvent cancelled; Gamemode Compass; 4: Lobby; 20: Bed Wars; 21: Build Battles; 22: Soon - Skyblock; 23: Factions; 24: Creative; InteractEvent allowed; Connect lobby; Connect bedwars; Connect buildbattle; Skyblock yet; Connect factions; Connect creative
            Al join; Al click 8; Al click 9; Al hold STONE; Al use right; Al /lobby-join bedwars; /lobby-join bedwars | ClickEvent cancelled; ClickEvent allowed; InteractEvent cancelled; Connect bedwars; argument: lobby-join
            """)
    void job(String typed, String printed) throws Exception {
        Console.check("org.bukkit.Server", typed, printed);
    }
}
