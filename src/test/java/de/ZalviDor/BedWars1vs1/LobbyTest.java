/*
 * Drives the lobby through the test server's text commands: the premium rule for joining, the team
 * menu, the countdown, /start, quitting during the countdown, ping and dropped items.
 */
package de.ZalviDor.BedWars1vs1;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

	@Test
	void aFullLobbyTakesOnlyPremiumPlayers() {
		arena();
		// The lobby holds two, so C, who lacks the premium permission, is turned away.
		has(run("join A BedWars.PremiumJoin", "join B", "join C"), "[C] kicked: §cDie Runde ist voll");
		has(run("join D BedWars.PremiumJoin"), "[B] kicked: §cDu wurdest von einem Spieler mit einem höheren Rang gekickt!", "§eD §7 hat das Spiel betreten!");
		// A and D now both hold the permission, so there is no one left for E to push out.
		has(run("join E BedWars.PremiumJoin"), "[E] kicked: §cEs wurde kein Spieler ohne Rang gefunden!");
	}

	@Test
	void joinTakesThePlayerToTheLobby() {
		// Before arena() sets the locations, a join only reports that nothing is set up.
		has(run("join A"), "[A]  §8| §3BedWars §7» §7wurde noch nicht eingestellt!");
		arena();
		has(run("join B", "tick 1", "show B"), "§eB §7 hat das Spiel betreten!", "[B] sound LEVEL_UP", "B at world 0.0 70.0 0.0",
				"[0] BED x1 §3§lTeamauswahl [§cWähle dein Team]");
	}

	@Test
	void teamMenu() {
		arena();
		run("join A", "join B");
		has(run("use A", "show A"), "open §7« §3§lTeamauswahl §7»: [1] WOOL x1 §9Team-Blau [3] WOOL x1 §cTeam-Rot");
		has(run("click A 1", "show A"), "[A] sound SUCCESSFUL_HIT", "[1] WOOL x1 §9Team-Blau [§7» §9A]");
		has(run("click A 1"), "[A]  §8| §3BedWars §7» §7Du bist bereits in dem Team!");
		// Each team takes one player, so B cannot join blue while A is in it.
		has(run("use B", "click B 1"), "[B]  §8| §3BedWars §7» §7Das Team ist bereits voll!");
		has(run("click A 3", "show A"), "[1] WOOL x1 §9Team-Blau [3] WOOL x1 §cTeam-Rot [§7» §cA]");
	}

	@Test
	void countdownStartsTheRound() {
		arena();
		run("join A", "join B", "use B", "click B 3");
		// 320 ticks are 16 seconds at 20 ticks a second, enough for the countdown from 15 to reach
		// the teleport.
		String out = run("tick 320", "show A", "show B");
		has(out, "Das Spiel startet in 15 sekunden!", "in 10 sekunden!", "in 5 sekunden!", "in 2 sekunden!", "in einer sekunde!",
				"Ihr werdet teleportiert!", "[A]  §8| §3BedWars §7» §7Dein Team: §9Blau§7.", "[B]  §8| §3BedWars §7» §7Dein Team: §cRot§7.",
				"A at world 10.0 64.0 0.0", "B at world -10.0 64.0 0.0");
		has(run("ping"), "InGame 2/10000");
	}

	@Test
	void startCommand() {
		arena();
		has(run("join B BW.start", "B /start"), "Es sind zu wenig Spieler online");
		has(run("join A", "B /start"), "Ihr werdet teleportiert!");
		has(run("B /start"), "Das Spiel ist bereits gestartet!");
	}

	@Test
	void quitInTheLobbyStopsTheCountdownAndFreesThePlace() {
		arena();
		run("join A", "join B", "use B", "click B 1", "tick 100");
		has(run("quit B"), "Der Spieler B hat das Spiel Verlassen, der Countdown wurde gestoppt!");
		// 400 more ticks without a teleport show that the countdown stayed stopped.
		assertFalse(run("tick 400").contains("teleportiert"));
		// B's blue place is free again, so A ends up blue and C red.
		has(run("join C", "tick 320"), "[A]  §8| §3BedWars §7» §7Dein Team: §9Blau", "[C]  §8| §3BedWars §7» §7Dein Team: §cRot");
	}

	@Test
	void pingShowsTheLobbyAndItemsNeverDespawn() {
		arena();
		has(run("join A", "ping"), "Lobby 1/2");
		// 6001 ticks are one past the 6000 after which Minecraft removes dropped items, yet the
		// dropped bed still shows.
		run("A /build", "drop A", "tick 6001");
		has(run("show 0 64 0"), "AIR, BED x1 §3§lTeamauswahl");
	}
}
