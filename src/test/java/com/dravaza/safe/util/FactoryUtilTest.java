/*
 * Configures FactoryUtil with Properties that map an interface name, optionally followed by "$"
 * and a name, to an implementation class. The tests check that getInstance returns that class,
 * returns the same instance on repeated calls for one name, and throws IllegalArgumentException
 * for a type with no entry.
 */
package com.dravaza.safe.util;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class FactoryUtilTest {

	public interface Service {
	}

	public static class PlainService implements Service {
		/**
		 * Each call makes a new object, so the assertSame checks show that FactoryUtil keeps one
		 * instance per name.
		 */
		public static PlainService getInstance() {
			return new PlainService();
		}
	}

	public static class FastService implements Service {
		public static FastService getInstance() {
			return new FastService();
		}
	}

	@Test
	public void returnsOneConfiguredInstancePerName() {
		Properties config = new Properties();
		config.setProperty(Service.class.getName(), PlainService.class.getName());
		// The key for a named instance is the interface name, then "$", then the name passed to
		// getInstance.
		config.setProperty(Service.class.getName() + "$fast", FastService.class.getName());
		FactoryUtil.config(config);

		Object plain = FactoryUtil.getInstance(Service.class);
		assertTrue(plain instanceof PlainService);
		assertSame(plain, FactoryUtil.getInstance(Service.class));
		Object fast = FactoryUtil.getInstance(Service.class, "fast");
		assertTrue(fast instanceof FastService);
		assertSame(fast, FactoryUtil.getInstance(Service.class, "fast"));
		assertNotSame(plain, fast);
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesAnUnconfiguredName() {
		FactoryUtil.config(new Properties());
		FactoryUtil.getInstance(Runnable.class);
	}
}
