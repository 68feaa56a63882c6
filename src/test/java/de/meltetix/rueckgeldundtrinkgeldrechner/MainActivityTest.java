/*
 * Robolectric tests that drive MainActivity through its widgets. The helpers write text into
 * fields by id and read it back, and the tests click the activity's buttons and compare the
 * resulting texts. JUnit creates a new instance for each test method, so each test gets a fresh
 * activity from the field initializer.
 */
package de.meltetix.rueckgeldundtrinkgeldrechner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	void type(final int id, final String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	String text(final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void start() {
		assertNotNull(activity.getSupportActionBar());
	}

	@Test
	public void addCountsEmptySumAsZeroAndIgnoresEmptyAmount() {
		type(R.id.etSummehinzu, "2.5");
		activity.add1.performClick();
		activity.add1.performClick();
		// Two clicks each add 2.5 to an empty sum, so the sum reads "5.0". The later empty and "."
		// amounts leave it unchanged.
		assertEquals("5.0", text(R.id.etSumme));
		type(R.id.etSummehinzu, "");
		activity.add1.performClick();
		type(R.id.etSummehinzu, ".");
		activity.add1.performClick();
		assertEquals("5.0", text(R.id.etSumme));
	}

	@Test
	public void clearAmount() {
		type(R.id.etSummehinzu, "3");
		activity.adddel.performClick();
		assertEquals("", text(R.id.etSummehinzu));
	}

	@Test
	public void calculateWithAndWithoutTipTotal() {
		type(R.id.etSumme, "40");
		type(R.id.etGegeben, "50");
		activity.calc.performClick();
		// With no tip total, the change is 50 − 40 = 10.00 € and tip and share show 0.
		assertEquals("10.00 € 0 € 0 %", results());
		type(R.id.etTrinkgeld, "45");
		activity.calc.performClick();
		// With a tip total of 45, the change is 50 − 45 = 5.00 € and the tip is 45 − 40 = 5.00 €.
		// The share matches 5 of 45 ≈ 11.1 %.
		assertEquals("5.00 € 5.00 € 11 %", results());
		type(R.id.etTrinkgeld, ".");
		activity.calc.performClick();
		assertEquals("error error error", results());
	}

	@Test
	public void calculateErrorWhenSumOrGivenEmpty() {
		type(R.id.etSumme, "40");
		activity.calc.performClick();
		assertEquals("error error error", results());
		type(R.id.etSumme, "");
		type(R.id.etGegeben, "50");
		activity.calc.performClick();
		assertEquals("error error error", results());
	}

	@Test
	public void clearAll() {
		type(R.id.etSumme, "40");
		type(R.id.etGegeben, "50");
		activity.calc.performClick();
		activity.loeschen.performClick();
		// Five empty texts joined by the two separator spaces of results() give exactly two
		// spaces.
		assertEquals("  ", text(R.id.etSumme) + text(R.id.etGegeben) + results());
	}

	String results() {
		return text(R.id.SumRueckgeld) + " " + text(R.id.SumTrinkgeld) + " " + text(R.id.SumTrinkgeldAnteil);
	}
}
