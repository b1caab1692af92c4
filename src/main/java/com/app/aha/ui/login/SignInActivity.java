package com.app.aha.ui.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named by ActivityComponent only; no screen of this app opens it.
 */
public class SignInActivity extends AppCompatActivity {
}
