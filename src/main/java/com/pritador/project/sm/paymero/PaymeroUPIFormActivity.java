/*
 * Asks for a UPI id and, once one is entered, starts PaymeroUPIActivity with the amount and that
 * id, then closes; an empty field only shows a toast.
 */
package com.pritador.project.sm.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.ten.R;

public class PaymeroUPIFormActivity extends AppCompatActivity {

    public String amount = "";
    public String upi = "";

    public EditText upiInput;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_u_p_i_form);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Read here and only passed on to the next screen.
        amount = getIntent().getStringExtra("AMOUNT");

        upiInput = findViewById(R.id.txtUPI);

    }

    public void pressSubmitUPI(View view) {
        upi = upiInput.getText().toString();
        // The text is not trimmed, so input of only spaces passes this check.
        if (!upi.isEmpty()) {
            Intent intent = new Intent(PaymeroUPIFormActivity.this, PaymeroUPIActivity.class);
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("UPI", upi);
            // Only AMOUNT and UPI are forwarded; no customer details travel on from here.
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(PaymeroUPIFormActivity.this, "Please enter UPI Id", Toast.LENGTH_SHORT).show();
        }
    }
}
