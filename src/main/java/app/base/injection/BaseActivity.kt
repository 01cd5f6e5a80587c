/*
 * Applies the stored language to the incoming base context and again before onCreate, so this
 * activity's resources resolve in that locale.
 */
package app.base.injection

import android.content.Context
import android.os.Bundle
import app.util2.LocaleUtils

abstract class BaseActivity : InjectableActivity() {
    override fun attachBaseContext(newBase: Context) {
        LocaleUtils.applyStoredLanguage(newBase)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleUtils.applyStoredLanguage(this)
        super.onCreate(savedInstanceState)
    }
}
