package de.ZalviDor.BedWars1vs1;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test gets a fresh stand-in server with the plug-in loaded anew and no saved locations.
 */
abstract class ServerTest {
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		delete(new File("plugins"));
		server = new StandInServer();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines) out.append(server.run(line));
		return out.toString();
	}

	static void has(String out, String... parts) {
		for (String part : parts) assertTrue(out.contains(part), () -> "missing \"" + part + "\" in:\n" + out);
	}

	// Lobby at 0 70 0, blue spawn at 10 64 0, red at -10 64 0, one spawner of each kind at 0 64 5,
	// the blue bed at 20 64 0/1 and the red one at -20 64 0/1.
	void arena() {
		run("join admin BedWars.Setup", "move admin 0 70 0", "admin /setloc lobby", "move admin 10 64 0", "admin /setloc blau spawn",
				"move admin -10 64 0", "admin /setloc rot spawn", "move admin 0 64 5", "admin /setloc bronze", "admin /setloc iron",
				"admin /setloc gold", "admin /build", "place admin 20 64 0 BED_BLOCK", "place admin 20 64 1 BED_BLOCK",
				"place admin -20 64 0 BED_BLOCK", "place admin -20 64 1 BED_BLOCK", "admin /setloc blau bed", "break admin 20 64 0",
				"break admin 20 64 1", "admin /setloc rot bed", "break admin -20 64 0", "break admin -20 64 1", "quit admin");
	}

	// The arena, then A (blue) and B (red) start a round with /start.
	String round() {
		arena();
		return run("join A", "join B BW.start", "B /start");
	}
}
