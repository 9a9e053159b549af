/*
 * Screen that shows the text passed in the maple intent extra and offers two buttons. One
 * relaunches the app through RestartClickListener, and the other copies that same text through
 * CopyClickListener.
 */
package com.nordelin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class CrashActivity extends Activity {

    TextView messageView;
    Button restartButton, copyButton;

    /**
     * Must run after setContentView, otherwise findViewById has no layout to search and returns
     * null.
     */
    private void bindViews() {
        messageView = (TextView) findViewById(R.id.g);
        restartButton = (Button) findViewById(R.id.e);
        copyButton = (Button) findViewById(R.id.f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        setTitle("\u62b1\u6b49\uff0c\u7a0b\u5e8f\u5d29\u6e83\u4e86!");
        bindViews();
        // The same string feeds both the view and the copy listener, so what is copied matches
        // what is shown.
        final String stackInfo = getIntent().getStringExtra("maple");
        messageView.setText(stackInfo);
        restartButton.setOnClickListener(new RestartClickListener(this));
        copyButton.setOnClickListener(new CopyClickListener(this, stackInfo));
    }
}
