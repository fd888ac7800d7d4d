// Stand-in for card.io's CardIOActivity, acting as the camera scanner: it finishes at once. When
// the system property yyk.card.number is set, it returns that number as the scanned card under
// "io.card.payment.scanResult" (RESULT_OK); otherwise it returns cancelled with no data.
package io.card.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardIOActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = System.getProperty("yyk.card.number");
        if (number != null) {
            setResult(RESULT_OK, new Intent().putExtra("io.card.payment.scanResult", new CreditCard(number)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
