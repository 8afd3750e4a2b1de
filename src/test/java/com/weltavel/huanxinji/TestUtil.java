/*
 * Gives tests three tools around the stubserver and the main looper. signIn posts the seeded
 * credentials and stores the returned key in the app. assertSentOverTls reads the server's request
 * log, and waitFor drives the looper until replies from worker threads have been handled. signIn
 * needs the runner to have started the server.
 */
package com.weltavel.huanxinji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.Server;

/** Helpers for tests run by AppTestRunner. */
public class TestUtil {
	/** A seeded account (stubs/server/data.txt). */
	public static final String USER = "zhangsan", PASSWORD = "123456";

	/** Signs USER in through the server, as the app's Login does, and sets the app's login key. */
	public static String signIn() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(("UserName=" + USER + "&Password=" + PASSWORD).getBytes(StandardCharsets.UTF_8));
		}
		// The reply is JSON whose Data field holds the login key; a reply without that field
		// leaves key null.
		String key = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("Data");
		// Setting the static cacheKey makes later screens in the same test act as signed in
		// without passing through the login screen.
		HuanXinJiApplication.cacheKey = key;
		return key;
	}

	/** Fails unless the server was sent a request whose URL holds part, and each such request over https. */
	public static void assertSentOverTls(String part) {
		// Entries are full URLs, so part can match any piece of host or path; e.g. /Account/Login
		// matches the login request.
		List<String> sent = Server.requests.stream().filter(u -> u.contains(part)).collect(Collectors.toList());
		assertFalse(part + " was not sent", sent.isEmpty());
		for (String u : sent)
			assertTrue(u, u.startsWith("https://"));
	}

	/**
	 * Runs the main looper, moving its clock on 50 ms a round, and sleeps 5 ms a round (HTTP
	 * replies come from worker threads), until the condition holds; fails after 10 s.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// The looper is idled before each check, so work already posted runs first; the
			// deadline uses wall time, so the looper's own clock, moved 50 ms a round below,
			// cannot stretch it.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("still waiting after 10 s");
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
