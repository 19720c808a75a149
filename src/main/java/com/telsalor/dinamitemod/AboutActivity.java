/*
 * Shows a scrollable screen whose text comes from the launching intent's "text" extra.
 */
package com.telsalor.dinamitemod;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        Bundle bundle = getIntent().getExtras();

        TextView textView = findViewById(R.id.activity_4_text_1);
        // Throws if the intent has no extras or no "text" extra; toString() also accepts
        // non-string extras.
        textView.setText(bundle.get("text").toString());
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
}
