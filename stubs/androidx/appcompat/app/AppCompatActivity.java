// Stand-in for androidx.appcompat's AppCompatActivity (no registry here serves androidx as a jar).
// The app uses only members that android.app.Activity already has.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity
{
}
