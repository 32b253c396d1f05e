/*
 * Checks static helpers of Constants once the web context has been started by start().
 */
package com.midedor.dynasty.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midedor.dynasty.WebContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConstantsTest {

	@BeforeClass
	public static void start() {
		WebContext.get();
	}

	@Test
	public void sensitiveNamesAreRejected() {
		// Plain letters, digits and Chinese characters pass; a space or an underscore is refused,
		// and so is 'bigsbHero', which has only letters, so words inside a name are matched too.
		assertFalse(Constants.checkSensitive("Hero123"));
		assertFalse(Constants.checkSensitive("\u5f20\u4e09"));
		assertTrue(Constants.checkSensitive("Hero 123"));
		assertTrue(Constants.checkSensitive("Hero_123"));
		assertTrue(Constants.checkSensitive("bigsbHero"));
	}

	@Test
	public void countryComesFromTheHonor() {
		assertEquals(Constants.COUNTRY_QIN, Constants.getCountryIdByHonor(Constants.honor_QIN));
		assertEquals(Constants.COUNTRY_QI, Constants.getCountryIdByHonor(Constants.honor_QI));
		// An honor with no country maps to -1.
		assertEquals(-1, Constants.getCountryIdByHonor("honor_NONE"));
	}

	@Test
	public void randomIntStaysInARangeBelowZero() {
		for (int i = 0; i < 50; i++) {
			// Both bounds are inclusive and may be negative; 50 draws lower the chance that a
			// value outside the range goes unseen.
			int value = Constants.getRandomInt(-5, 5);
			assertTrue(value >= -5 && value <= 5);
		}
	}

	@Test
	public void heroFormulas() {
		// Pins each formula's result for the sample inputs 10, 3 and 50.
		assertEquals(17, Constants.heroNoPraExp(10));
		assertEquals(18, Constants.heroNoPraMoney(10));
		assertEquals(21, Constants.heroSePraExp(3));
		assertEquals(1, Constants.heroSePraMoney(50));
	}
}
