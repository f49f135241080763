/*
 * Shows a fixed stun-weapons layout whose only wired control, a back button, finishes the activity
 * and returns to the previous screen in the back stack.
 */
package com.elvatix.gunssounds.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.elvatix.gunssounds.R;

public class StunActivity extends Activity {

    private static final String TAG = StunActivity.class.getName();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stun_weapons);

        initTopMenuButtons();
    }

    private void initTopMenuButtons() {
        Button backToGunsActivity = findViewById(R.id.backToGunsActivity);

        // finish closes this screen; there is no state to save.
        backToGunsActivity.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
