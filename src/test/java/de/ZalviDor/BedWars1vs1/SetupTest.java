/*
 * Checks setup outside a round: enabling and stopping, the world time, saving locations across a
 * restart, the /setloc syntax answer, the stored bed halves, edit mode and lobby protection.
 */
package de.ZalviDor.BedWars1vs1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ZalviDor.BedWars1vs1.Main.Main;

import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.Test;

class SetupTest extends ServerTest {

	@Test
	void startAndStop() {
		has(server.log.toString(), "Das Plugin wurde erfolgreich aktiviert!");
		// A has no permissions, so /build still answers but /setloc or /start is refused.
		has(run("join A", "A /build", "A /setloc lobby", "A /start"), "Du kannst nun bearbeiten!", "Dazu hast du keine Rechte.");
		has(run("stop"), "Das Plugin wurde deaktiviert!");
		assertTrue(server.isStopped());
	}

	@Test
	void dayTimeFollowsTheClock() {
		// A day lasts 24000 ticks, so the world time must equal Main.getTime() modulo 24000.
		assertEquals("time " + Main.getTime() % 24000 + "\n", run("tick 2", "time"));
	}

	@Test
	void locationsAreSavedAndReadAfterARestart() throws Exception {
		has(run("join admin BedWars.Setup", "move admin 0 70 0", "admin /setloc lobby", "admin /setloc bronze", "admin /setloc rot spawn"),
				"Lobby-Spawn erfolgreich gesetzt", "1. Bronze-Spawn gesetzt", "Spawn für Rot erfolgreich gesetzt");
		run("stop");
		// The plugins folder survives here, so the new server reads the saved locations: the next
		// bronze point is number 2, and a joining admin lands at the lobby.
		server = new StandInServer();
		has(run("join admin BedWars.Setup", "admin /setloc bronze", "tick 1", "show admin"), "2. Bronze-Spawn gesetzt", "admin at world 0.0 70.0 0.0");
	}

	@Test
	void setlocAnswersWrongArguments() {
		String syntax = "§cSyntax: /setloc lobby";
		has(run("join admin BedWars.Setup", "admin /setloc"), syntax);
		has(run("admin /setloc silber"), syntax);
		has(run("admin /setloc blau haus"), syntax);
		has(run("admin /setloc a b c"), syntax);
	}

	@Test
	void bedHalvesAreStoredAndTheBedStays() throws Exception {
		arena();
		String locs = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("plugins/BedWars1vs1/Locations/locs.yml")), "UTF-8");
		has(locs, "Blau1:", "Blau2:", "Rot1:", "Rot2:");
		// Although arena() breaks every bed half after /setloc, the blocks are still there.
		has(run("show 20 64 0", "show -20 64 1"), "BED_BLOCK\nBED_BLOCK");
	}

	@Test
	void editModeLetsAnEditorChangeTheLobby() {
		arena();
		String out = run("join A", "A /build", "place A 1 70 1 STONE", "break A 1 70 1", "hurt A", "click A 0", "drop A", "pickup A");
		has(out, "Du kannst nun bearbeiten!");
		assertTrue(!out.contains("cancelled"), out);
		has(run("show A"), "health 19.0", "container.inventory: [0] BED");
		has(run("A /build"), "Du kannst nun nicht mehr bearbeiten!");
	}

	@Test
	void lobbyAndEndAreProtected() {
		arena();
		run("join A", "join B", "B /build", "place B 1 70 1 STONE", "drop B", "B /build");
		// Each of the eight actions is cancelled once; split with limit -1 keeps a trailing empty
		// part, so the number of parts minus one counts the occurrences.
		assertEquals(8, run("place A 2 70 2 STONE", "break A 1 70 1", "use A", "click A 1", "drop A", "pickup A", "hurt A", "hunger A")
				.split("cancelled", -1).length - 1);
		assertEquals("cancelled\n", run("hurt villager"));
	}
}
