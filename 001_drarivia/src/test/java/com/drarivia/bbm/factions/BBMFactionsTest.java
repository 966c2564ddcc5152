/*
 * Drives the stub Bukkit server, which enables each plug-in found through a plugin.yml on the
 * class path, through scripted scenarios covering cancelled events near the origin, player hits,
 * silk-touch spawner drops and bounties.
 */
package com.drarivia.bbm.factions;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.Console;

class BBMFactionsTest {
    /**
     * Each row holds semicolon-separated lines for the stub server, then output fragments the run
     * is checked for; a fired event prints its class name with cancelled or allowed, so
     * 'DamageEvent cancelled' matches 'EntityDamageEvent cancelled'. Lines starting with / run as
     * the console, 'Al tab' prints Al's suggestions, and 'Cy deny' takes a permission from Cy. The
     * first row expects events at 0 0 0 and 50 320 -50 to be cancelled and those one block further
     * out, such as 51 0 0 or 0 -65 0, to be allowed.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            Al join; Al at 50 320 -50; Al fall; Al break 0 0 0; destroy 0 0 0; Al place 0 0 0; canbuild 0 0 0; spawn 0 0 0; Al at 51 0 0; Al fall; Al break 51 0 0; destroy 0 -65 0; Al place 0 321 0; canbuild 0 0 51; spawn -51 0 0 | DamageEvent cancelled; destroy blocks; BreakEvent cancelled; DestroyEvent cancelled; PlaceEvent cancelled; BuildEvent cancelled; SpawnEvent cancelled; DamageEvent allowed; BreakEvent allowed; DestroyEvent allowed; PlaceEvent allowed; BuildEvent allowed; SpawnEvent allowed
            Al join; Bo join; Al hit Bo; Al at 10 0 30; Bo at 20 0 20; Al hit Bo; Al at 60 0 0; Al hit Bo; Al hold STONE SILK_TOUCH; Al break 60 0 0 SPAWNER; Al hold STONE; Al break 60 0 0 SPAWNER | hit players; DamageEvent cancelled; DamageEvent allowed; DamageEvent allowed\\n[drop] SPAWNER at 60 0 0\\nBlockBreakEvent allowed\\nBlockBreakEvent allowed
            Al join; Bo join; /bounty create Bo 5; Al /bounty create Bo 4.9; Al /bounty create Bo 5; Al /bounty check Bo; Al tab /bounty withdraw; Bo /bounty withdraw Bo; Al /bounty withdraw Bo; Al /bounty check Bo | argument: create; less than 5.0; Al set a bounty on Bo; receive $5.00; one bounty on Bo, rewarding $5.00; [Al tab] Bo; not set a bounty on Bo; withdrawn your bounty on Bo; no bounties on Bo
            Al join; Bo join; Al /bounty create Bo 5; Al /bounty create Bo 7; Al /bounty create Bo 6; Al /bounty create Bo 8; Al /bounty create Bo 9; Al /bounty create Bo 10; Al /bounty create Bo 11; Al /bounty create Bo 12; Al /bounty create Bo 13; Al /bounty create Bo 14; Al /bounty create Bo 15; /bounty top; Al /bounty check Bo | 1. Bo ($15.00); 10. Bo ($6.00)\\n[Al] There are 11 bounties on Bo, rewarding $110.00
            Al join; Bo join; Cy join; Cy /bounty create Bo 95; Al /bounty create Bo 10; Cy /bounty create Bo 50; Cy deny factions.claim-bounty; Cy kill Bo; restart; Al join; Bo join; Al kill Bo; Al balance; Al /bounty check Bo | slain by Cy; Al claimed 2 bounties on Bo, totalling $105.00; Al has $195.00; one bounty on Bo, rewarding $50.00
            """)
    void job(String typed, String printed) throws Exception {
        Console.check("org.bukkit.Server", typed, printed);
    }
}
