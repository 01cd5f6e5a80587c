/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package app.ui.setting.callbacks

import app.base.injection.BaseViewModel

class SettingViewModel : BaseViewModel()
