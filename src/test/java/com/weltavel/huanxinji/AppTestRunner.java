/*
 * Plugs the stubserver package into Robolectric's per-test lifecycle. The class loader keeps that
 * package shared, and beforeTest starts and resets the server before Robolectric's own setup runs.
 * afterTest waits for xUtils worker threads before Robolectric tears the test down.
 */
package com.weltavel.huanxinji;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import stubserver.Server;

/**
 * Runs a test in Robolectric with the stand-in API server: one server per JVM (its package stays
 * out of the sandbox class loader, so every sandbox sees the same one) on the proxy port of the
 * argLine, reset to its seed before each test.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Without doNotAcquirePackage, each sandbox would load its own Server class, so the static
		// routes and request log seen by tests would not be the ones this runner starts and
		// resets.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stubserver.").build();
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		Server.start(Integer.getInteger("http.proxyPort"));
		Server.reset();
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}

	/** HTTP replies still on their way would land in the next test's main looper: they land in this one. */
	@Override
	protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
		// A thread with an xUtils frame on its stack counts as a request still in flight and gets
		// up to 5 s to end; break stops scanning that thread's frames once it has been joined.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().startsWith("com.lidroid.xutils.")) {
					try {
						t.join(5000);
					} catch (InterruptedException ignored) {
					}
					break;
				}
		super.afterTest(method, bootstrappedMethod);
	}
}
