// Stand-in for the support library's AppCompatActivity: appcompat-v7 cannot run here, as its
// android.arch.lifecycle runtime is not served. The game calls only Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real class, this adds nothing to Activity.
 */
public class AppCompatActivity extends Activity {
}
