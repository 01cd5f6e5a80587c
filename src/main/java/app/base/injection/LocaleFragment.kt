/*
 * Applies the stored language through the attached context before onCreate, so this fragment's
 * resources use that locale.
 */
package app.base.injection

import android.os.Bundle
import app.util2.LocaleUtils

abstract class LocaleFragment : InjectableFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleUtils.applyStoredLanguage(requireContext())
        super.onCreate(savedInstanceState)
    }
}
