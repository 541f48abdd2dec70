package com.evralor.divination;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The other screen, which MainActivity and RusActivity open.
 */
public class UkActivity extends AppCompatActivity {
}
