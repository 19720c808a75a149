/*
 * Shows a fixed screen of text from the string resource, scrollable inside its view.
 */
package com.telsalor.dinamitemod;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ModActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mod);

        TextView textView = findViewById(R.id.activity_5_text_1);
        // The text comes from resources, not the intent, so any intent can open this screen.
        textView.setText(getResources().getString(R.string.activity_mod_text));
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
}
