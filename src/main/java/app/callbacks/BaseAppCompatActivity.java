/*
 * Empty abstract base over AppCompatActivity that adds no state or behavior.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
}
