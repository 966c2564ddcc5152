package com.drarivia.bbm.lobby;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.Console;

import static org.junit.jupiter.api.Assertions.assertTrue;

class BBMLobbyTest {
    @TempDir
    Path dir;

    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
            enable | Al join; Al click 0; Al /lobby-join factions | InventoryClickEvent cancelled; [Al -> proxy] BungeeCord: Connect factions
            join | Al join; Al use right | [Al window] Gamemode Compass; 4: Lobby; 20: Bed Wars; 21: Build Battles; 22: Soon - Skyblock; 23: Factions; 24: Creative; PlayerInteractEvent allowed
            interact | Al join; Al use left; Al hold STONE; Al use right | PlayerInteractEvent cancelled; PlayerInteractEvent cancelled
            click | Al join; Al use right; Al click 4; Al click 20; Al click 21; Al click 22; Al click 23; Al click 24; Al click 0 | [Al -> proxy] BungeeCord: Connect lobby; [Al -> proxy] BungeeCord: Connect bedwars; [Al -> proxy] BungeeCord: Connect buildbattle; [Al] You cannot play Skyblock yet!; [Al -> proxy] BungeeCord: Connect factions; [Al -> proxy] BungeeCord: Connect creative
            hotbar | Al join; Al click 8; Al click 9 | InventoryClickEvent cancelled; InventoryClickEvent allowed
            command | Al join; Al /lobby-join bedwars; /lobby-join bedwars | [Al -> proxy] BungeeCord: Connect bedwars; error: Unknown command or argument: lobby-join
            """)
    void job(String job, String typed, String printed) throws IOException {
        String out = Console.run(dir, typed.split("; "));
        assertTrue(Console.inOrder(out, printed.split("; ")), out);
    }
}
