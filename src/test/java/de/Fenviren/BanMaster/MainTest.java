/*
 * Drives the plugin through ConsoleServer by feeding it command lines and checking captured
 * standard output for its ban, unban and kick messages. Before each test Max joins and gets op and
 * Bob joins; run clears the capture first, so each result holds only its own lines.
 */
package de.Fenviren.BanMaster;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.*;
import server.ConsoleServer;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out));
		server = new ConsoleServer();
		// Only Max is op, so his commands pass the permission check and Bob's do not.
		run("join Max", "op Max", "join Bob");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines) server.run(line);
		return out.toString();
	}

	private static void assertHas(String log, String... parts) {
		for(String part : parts) assertTrue(log, log.contains(part));
	}

	@Test
	public void ban() throws Exception {
		assertHas(run("Max /ban Bob spam ads", "join Bob"), "Bob kicked:", "spam ads", "Du hast Bob Gesperrt!", "Bob refused:");
	}

	@Test
	public void unban() throws Exception {
		assertHas(run("Max /ban Bob", "Max /unban Bob", "join Bob", "Max /unban Bob"), "entsperrt!", "Bob ist nicht Gesperrt");
		assertNotNull(server.getPlayer("Bob"));
	}

	@Test
	public void kick() throws Exception {
		assertHas(run("console /kick Bob spam", "join Bob"), "Bob kicked:", "spam", "[console]", "Du hast Bob gekickt!");
		assertNotNull(server.getPlayer("Bob"));
	}

	@Test
	public void usageLinesOfflineAndUnknownReason() throws Exception {
		assertHas(run("Max /ban", "Max /unban", "Max /kick"), "/ban (Spieler) (grund)", "/unban (Spieler)", "/kick (Spieler) (grund)");
		// Tom never joined, so all four commands should report him offline; splitting on the
		// message gives one more piece than its count, hence the minus one.
		assertEquals(4, run("Max /ban Tom x", "Max /ban Tom", "Max /kick Tom x", "Max /kick Tom").split("Tom ist offline!").length - 1);
		assertEquals(3, run("Max /kick Bob", "join Bob", "Max /ban Bob").split("unbekannter grund").length);
	}

	@Test
	public void withoutPermissionNothingHappens() throws Exception {
		// Bob lacks op, so none of the three commands may print anything at all.
		assertEquals("", run("Bob /ban Max", "Bob /kick Max", "Bob /unban Max"));
	}
}
