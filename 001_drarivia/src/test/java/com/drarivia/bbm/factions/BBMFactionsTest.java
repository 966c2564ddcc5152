package com.drarivia.bbm.factions;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.Console;

import static org.junit.jupiter.api.Assertions.assertTrue;

class BBMFactionsTest {
    @TempDir
    Path dir;

    /** Types the lines ("; " between them) into the server and checks that it prints the parts in that order. */
    void check(String typed, String printed) throws IOException {
        String out = Console.run(dir, typed.split("; "));
        assertTrue(Console.inOrder(out, printed.split("; ")), out);
    }

    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', quoteCharacter = '"', textBlock = """
            enable | Al join; Al at 50 320 -50; Al fall; Al /bounty top | Event cancelled; Top 10 highest bounties
            spawn | Al join; Al break 0 0 0 STONE; destroy 0 0 0; Al place 0 0 0 STONE; canbuild 0 0 0; spawn 0 0 0; Al at 51 0 0; Al fall; Al break 51 0 0 STONE; destroy 0 -65 0; Al place 0 321 0 STONE; canbuild 0 0 51; spawn -51 0 0 | [Al action bar] You can't destroy blocks in the spawn area!; BlockBreakEvent cancelled; BlockDestroyEvent cancelled; BlockPlaceEvent cancelled; not buildable; EntitySpawnEvent cancelled; EntityDamageEvent allowed; BlockBreakEvent allowed; BlockDestroyEvent allowed; BlockPlaceEvent allowed; BlockCanBuildEvent buildable; EntitySpawnEvent allowed
            hit | Al join; Bo join; Al hit Bo; Al at 10 0 30; Al hit Bo; Al at 60 0 0; Al hit Bo | [Al action bar] You can't hit players in the spawn area!; cancelled; allowed; allowed
            spawner | Al join; Al break 60 0 0 SPAWNER; Al hold STONE SILK_TOUCH; Al break 60 0 0 SPAWNER | BlockBreakEvent allowed\\n[drop] SPAWNER at 60 0 0\\nBlockBreakEvent allowed
            create | Al join; Al /bounty create Bo 5; Al /bounty create Bo 4.9 | [broadcast] Al set a bounty on Bo!\\nFirst to kill them will receive $5.00.; error: Double must not be less than 5.0, found 4.9
            withdraw | Al join; Bo join; Al /bounty create Bo 5; Al tab /bounty withdraw ; Al /bounty withdraw Al; Al /bounty withdraw Bo; Al /bounty check Bo | [Al tab] Bo\\n; You did not set a bounty on Al, or it was already claimed.; Successfully withdrawn your bounty on Bo.; no bounties on Bo
            top | Al join; Bo join; Al /bounty create Bo 5; Al /bounty create Bo 7; Al /bounty create Bo 6; Al /bounty create Bo 8; Al /bounty create Bo 9; Al /bounty create Bo 10; Al /bounty create Bo 11; Al /bounty create Bo 12; Al /bounty create Bo 13; Al /bounty create Bo 14; Al /bounty create Bo 15; /bounty top | 1. Bo ($15.00)\\n[console] 2. Bo ($14.00); 9. Bo ($7.00)\\n[console] 10. Bo ($6.00)\\n
            check | Al join; Bo join; Cy join; Al /bounty create Bo 5; Al /bounty create Cy 5; Cy /bounty create Cy 6; Al /bounty check Al; Al /bounty check Bo; Al /bounty check Cy; Al /bounty check Di | no bounties on Al.; one bounty on Bo, rewarding $5.00.; 2 bounties on Cy, rewarding $11.00.; error: No player was found
            claim | Al join; Bo join; Cy join; Cy /bounty create Bo 95; Al /bounty create Bo 10; Cy /bounty create Bo 50; Cy deny factions.claim-bounty; Cy kill Bo; Al kill Bo; Al balance; Al /bounty check Bo | [broadcast] Bo was slain by Cy; [broadcast] Al claimed 2 bounties on Bo, totalling $105.00.; Al has $195.00; one bounty on Bo, rewarding $50.00.
            """)
    void job(String job, String typed, String printed) throws IOException {
        check(typed, printed.replace("\\n", "\n"));
    }

    @Test
    void bountiesSurviveARestart() throws IOException {
        check("Al join; Al /bounty create Bo 10", "$10.00");
        check("Al join; Bo join; Al kill Bo", "Al claimed the $10.00 bounty on Bo.");
    }
}
