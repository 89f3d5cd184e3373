package com.galvarel.app.base.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show a list loaded from the server, and the comment sheet over them.
 */
public class BaseRefreshActivity extends AppCompatActivity {
}
