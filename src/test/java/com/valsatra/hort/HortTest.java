/*
 * Tests the Hort plugin on the stub server. Each test enables a plugin in a temporary data folder,
 * with or without a config.yml, then replays clicks of the form "player permissions item action x
 * y z". The assertions read the player's last message and teleport location, the event's cancelled
 * flag, the saved config text and the collected log messages.
 */
package com.valsatra.hort;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HortTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	List<String> log = new ArrayList<>();
	Server server;

	Hort enable(String config) throws Exception {
		// log.add returns true, so every record still prints. Messages pile up over all enable
		// calls in one test, and the log check in the first test relies on that order.
		Bukkit.getLogger().setFilter(r -> log.add(r.getMessage()));
		Hort hort = new Hort();
		// Each call builds a new server, so later clicks reach only the newest plugin and start
		// with fresh players.
		hort.server = server = new Server();
		hort.dataFolder = new File(tmp.getRoot(), "Hort");
		if (config != null) {
			hort.dataFolder.mkdir();
			Files.writeString(new File(hort.dataFolder, "config.yml").toPath(), config);
		}
		hort.onEnable();
		return hort;
	}

	Player click(String line) throws Exception {
		return server.click(line).getPlayer();
	}

	@Test
	public void enableWritesConfigOnceAndKeepsUserValues() throws Exception {
		enable(null).onDisable();
		enable("mark-default-tool: FEATHER\n");
		assertEquals("[[Hort] Created new configuration file, [Hort] Successfully Starting, [Hort] Successfully Shutting Down, [Hort] Successfully Starting]", log.toString());
		String text = Files.readString(new File(tmp.getRoot(), "Hort/config.yml").toPath());
		assertTrue(text.startsWith("# //players") && text.contains("\n# //to mine"));
		assertTrue(text.contains("mark-default-tool: FEATHER") && text.contains("port-default-tool: BLAZE_ROD"));
	}

	@Test
	public void markStoresTheBlockLookedAt() throws Exception {
		enable(null);
		assertTrue(server.click("p hort.mark STICK LEFT_CLICK_BLOCK 1 0 2").isCancelled());
		assertFalse(server.click("p hort.mark STICK LEFT_CLICK_AIR 1 0 2").isCancelled());
		assertEquals("First Position: world; 1.0, 0.0, 2.0", click("p hort.mark STICK LEFT_CLICK_AIR 1 0 2").message);
		assertEquals("Second Position: world; 3.0, 0.0, 2.0", click("p hort.mark STICK RIGHT_CLICK_AIR 3 0 2").message);
	}

	@Test
	public void portLandsAboveTheMarkAndLeavesItInPlace() throws Exception {
		enable(null);
		Player p = click("p hort.mark STICK LEFT_CLICK_AIR 1 0 2");
		click("p hort.port BLAZE_ROD RIGHT_CLICK_AIR 0 0 0");
		assertEquals("You must set that position before attempting to teleport.", p.message);
		click("p hort.mark STICK RIGHT_CLICK_AIR 3 0 2");
		for (int i = 0; i < 2; i++) {
			// A mark at y 0 is reached one block higher. The loop repeats to check that porting
			// leaves the stored mark unchanged.
			assertEquals("3.0, 1.0, 2.0", click("p hort.port BLAZE_ROD RIGHT_CLICK_AIR 0 0 0").location);
			assertTrue(server.click("p hort.port BLAZE_ROD LEFT_CLICK_BLOCK 0 0 0").isCancelled());
			assertEquals("1.0, 1.0, 2.0", p.location);
		}
	}

	@Test
	public void toolsComeFromConfigUnlessTheSame() throws Exception {
		// A permission list of "-" grants nothing, so these clicks act only because both
		// require-perm options are false.
		enable("mark-default-tool: FEATHER\nport-default-tool: BONE\nmark-require-perm: false\nport-require-perm: false\n");
		click("p - FEATHER LEFT_CLICK_AIR 1 0 2");
		assertEquals("1.0, 1.0, 2.0", click("p - BONE LEFT_CLICK_AIR 0 0 0").location);
		enable("port-default-tool: STICK\nmark-require-perm: false\n");
		assertTrue(log.toString().contains("You cannot use the same tool"));
		assertNotNull(click("p - STICK LEFT_CLICK_AIR 1 0 2").message);
		enable("mark-default-tool: stik\n");
		assertNotNull(click("p hort.mark STICK LEFT_CLICK_AIR 1 0 2").message);
	}

	@Test
	public void withoutPermissionNothingHappens() throws Exception {
		enable(null);
		assertNull(click("p - STICK LEFT_CLICK_AIR 1 0 2").message);
		click("p hort.mark STICK LEFT_CLICK_AIR 1 0 2");
		// Holding the port tool with only hort.mark must not teleport.
		assertNull(click("p hort.mark BLAZE_ROD LEFT_CLICK_AIR 0 0 0").location);
	}
}
