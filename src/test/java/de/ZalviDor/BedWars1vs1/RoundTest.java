/*
 * Plays rounds started by ServerTest.round, checking the spawners, the villager shop, block and
 * bed breaking, deaths, quitting, late joiners and the restart after the end.
 */
package de.ZalviDor.BedWars1vs1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RoundTest extends ServerTest {

	@Test
	void spawnersDropTheirResources() {
		round();
		// Over 600 ticks, spawners firing every 20, 200 and 600 ticks give 30 bronze, 3 iron and 1
		// gold.
		run("tick 600", "move A 0 64 5", "pickup A");
		has(run("show A"), "[0] CLAY_BRICK x30 [1] IRON_INGOT x3 [2] GOLD_INGOT x1");
	}

	@Test
	void shop() {
		round();
		run("tick 600", "move A 0 64 5", "pickup A");
		has(run("villager A", "show A"), "cancelled", "open §7« §3§lShop §7»: [0] SANDSTONE x1 §eSandstein [§7Preis: §e1 Bronze]");
		// The sword costs 1 of the 3 iron, and four sandstone cost 1 of the 30 bronze.
		has(run("click A 1", "click A 0", "show A"), "[A] sound ITEM_PICKUP", "[0] CLAY_BRICK x29 [1] IRON_INGOT x2", "STONE_SWORD x1", "SANDSTONE x4");
		has(run("click A 2"), "[A]  §8| §3BedWars §7» §7Du hast nicht genügend dafür!");
		// Shift spends the 29 remaining bronze on 29 lots of four: 4 + 116 = 120 sandstone, which
		// is one stack of 64 and one of 56.
		has(run("click A 0 shift", "show A"), "Du hast nicht genügend dafür!", "SANDSTONE x64", "SANDSTONE x56");
	}

	@Test
	void aFullInventoryBuysNothing() {
		round();
		// 44000 ticks give about 2200 bronze, 220 iron and 73 gold, far more than 36 slots hold,
		// so the pickup reaches slot 35.
		run("tick 44000", "move A 0 64 5", "pickup A", "villager A");
		has(run("click A 1"), "[A]  §8| §3BedWars §7» §7Dein Inventar ist voll!");
		String inventory = run("show A").split("\n")[1];
		assertTrue(inventory.contains("[35] ") && !inventory.contains("STONE_SWORD"), inventory);
		// With one slot free, shift buys one sword and pays for that one alone.
		has(run("drop A", "click A 1 shift", "show A"), "Dein Inventar ist voll!", "[0] STONE_SWORD x1 [1] IRON_INGOT x63");
	}

	@Test
	void onlyPlacedBlocksCanBeBroken() {
		round();
		run("A /build");
		assertEquals("", run("place A 5 64 5 SANDSTONE", "break A 5 64 5"));
		// 10 63 0 is a block the round did not place.
		has(run("break A 10 63 0"), "cancelled");
	}

	@Test
	void bedBreaking() {
		round();
		has(run("break A 20 64 0"), "Du kannst dein eigenes Bett nicht abbauen!");
		// Breaking one half of the red bed clears both of its halves and leaves the blue bed
		// standing.
		has(run("break A -20 64 1", "show -20 64 0", "show -20 64 1", "show 20 64 0"), "Das Rote Bett wurde von A zerstört!",
				"[A] sound ENDERMAN_SCREAM", "[B] sound ENDERMAN_SCREAM", "AIR\nAIR\nBED_BLOCK");
	}

	@Test
	void deathRespawnsUntilTheBedIsGone() {
		round();
		// B still has a bed, so B respawns at the red spawn.
		has(run("kill B A", "show B"), "Der Spieler B wurde von A getötet!", "B at world -10.0 64.0 0.0");
		// Without the bed, this death puts B out, leaving A alone and the state at End.
		String out = run("break A -20 64 0", "kill B", "ping");
		has(out, "Der Spieler B ist gestorben!", "[B]  §8| §3BedWars §7» §7Dein Bett ist zerstört, du bist ausgeschieden!",
				"Der Spieler A hat das Spiel gewonnen!", "End 2/10000");
	}

	@Test
	void quitInARoundEndsIt() {
		round();
		has(run("quit B"), "Der Spieler B hat das Spiel Verlassen!", "Der Spieler A hat das Spiel gewonnen!");
	}

	@Test
	void aLateJoinerWatchesHidden() {
		round();
		has(run("join C", "show A", "show C"), "[C]  §8| §3BedWars §7» §7Du schaust nun dem Spiel zu!", "hidden: [C]", "C at world 0.0 64.0 0.0, SPECTATOR");
	}

	@Test
	void theEndTakesAllToTheLobbyAndRestarts() {
		round();
		run("place A 5 64 5 SANDSTONE");
		has(run("quit B", "show A"), "A at world 0.0 70.0 0.0, SURVIVAL");
		has(run("join C"), "[C] kicked: §cDie Runde ist bereits am Ende!");
		has(run("place A 6 64 6 STONE", "hunger A"), "cancelled\ncancelled");
		// 220 ticks, which is 11 seconds, cover the restart countdown from 10, the kick, the
		// disable and the removal of the placed sandstone.
		String out = run("tick 220", "show 5 64 5");
		has(out, "Der Server startet in 10 Sekunden neu!", "in 5 Sekunden neu!", "in einer Sekunde neu!",
				"[A] kicked: §cDer Game-Server startet nun neu!", "Das Plugin wurde deaktiviert!", "AIR");
		assertTrue(server.isStopped());
	}
}
