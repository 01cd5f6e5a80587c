/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package app.ui.newautomation.callbacks

import app.base.injection.BaseViewModel

class NewAutomationViewModel : BaseViewModel()
