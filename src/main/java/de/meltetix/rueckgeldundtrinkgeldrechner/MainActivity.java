/*
 * An Android screen that works out change and tip from typed amounts. onCreate binds the layout's
 * widgets to the fields, then gives four buttons listeners that share them: one adds an amount to
 * the running price in the sum field, one clears the amount to add, one computes change, tip and
 * tip share, and one clears every input and result.
 */
package de.meltetix.rueckgeldundtrinkgeldrechner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {
	/**
	 * Output uses the default locale's decimal symbol, while Float.parseFloat reads only a dot.
	 */
	DecimalFormat cash = new DecimalFormat("0.00");
	DecimalFormat percent = new DecimalFormat("0");

	Button add1, adddel, calc, loeschen;
	EditText summehinzu, summe, trinkgeld, gegeben;
	TextView sumRueckgeld, sumTrinkgeld, sumTrinkgeldAnteil;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Init
		summehinzu = (EditText) findViewById(R.id.etSummehinzu);
		summe = (EditText) findViewById(R.id.etSumme);
		trinkgeld = (EditText) findViewById(R.id.etTrinkgeld);
		gegeben = (EditText) findViewById(R.id.etGegeben);
		add1 = (Button) findViewById(R.id.add1);
		adddel = (Button) findViewById(R.id.adddel);
		calc = (Button) findViewById(R.id.berechne);
		loeschen = (Button) findViewById(R.id.loeschen);
		sumRueckgeld = (TextView) findViewById(R.id.SumRueckgeld);
		sumTrinkgeld = (TextView) findViewById(R.id.SumTrinkgeld);
		sumTrinkgeldAnteil = (TextView) findViewById(R.id.SumTrinkgeldAnteil);
		
		// Adds the entered amount to the running sum
		add1.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				if (!TextUtils.isEmpty(summehinzu.getText().toString())) {
					try {
						// Example: sum "2.5" plus entry "1.5" writes "4.0", since Float.toString
						// always keeps at least one decimal.
						final float plusone = Float.parseFloat(summehinzu.getText().toString());
						final float etsum;
						// An empty sum counts as zero, so the first addition simply copies the
						// entry.
						if (TextUtils.isEmpty(summe.getText().toString())) {
							etsum = 0;
						} else {
							etsum = Float.parseFloat(summe.getText().toString());
						}
						final Float total = plusone + etsum;

						summe.setText(Float.toString(total));
					} catch (final NumberFormatException e) {
						// Text such as "." is no number: the sum stays.
					}
				}
			}
		});
		
		adddel.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				summehinzu.setText("");
			}
		});
		
		calc.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {
				// Getting and Calculating
				// Preis / Gezahlt / Trinkgeld / Rückgeld / Trinkgeldanteil
				if (!(TextUtils.isEmpty(summe.getText().toString()))&& !(TextUtils.isEmpty(gegeben.getText().toString()))){
				try {
				// The tip field holds the total paid including tip, not the tip itself.
				if (!(TextUtils.isEmpty(trinkgeld.getText().toString()))){ // total including tip given
					final float preis = Float.parseFloat(summe.getText().toString());
					final float total = Float.parseFloat(trinkgeld.getText().toString());
				// Example: price 18, total 20, given 50 gives change 30.00 €, tip 2.00 €, and tip
				// share (1 - 18/20) * 100 = 10 %, measured against the total rather than the
				// price.
				final float change = Float.parseFloat(gegeben.getText().toString()) - total;
				// with tip
				sumRueckgeld.setText(cash.format(change) + " €");
				sumTrinkgeld.setText(cash.format(total - preis) + " €");
				sumTrinkgeldAnteil.setText(percent.format((1 - preis / total) * 100) + " %");
				}
				else {
					// Without a tip total, change is simply given minus price.
					final float preis = Float.parseFloat(summe.getText().toString());
					final float change = Float.parseFloat(gegeben.getText().toString()) - preis;
					// without tip 
					sumRueckgeld.setText(cash.format(change) + " €");
					sumTrinkgeld.setText("0" + " €");
					sumTrinkgeldAnteil.setText("0" + " %");
				}
				} catch (final NumberFormatException e) {
					// Reached when any filled field is not a float, for example ".".
					sumRueckgeld.setText("error");
					sumTrinkgeld.setText("error");
					sumTrinkgeldAnteil.setText("error");
				}
				}
				else {
					// Price and amount given are both required; the tip total alone may be empty.
					sumRueckgeld.setText("error");
					sumTrinkgeld.setText("error");
					sumTrinkgeldAnteil.setText("error");
				}
			}
		});
		
		loeschen.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View view) {
				// Resets all inputs and results, including the pending amount to add.
				summe.setText("");
				trinkgeld.setText("");
				gegeben.setText("");
				sumRueckgeld.setText("");
				sumTrinkgeld.setText("");
				sumTrinkgeldAnteil.setText("");
				summehinzu.setText("");

			}
		});
	}
}
