package app.base.injection

/**
 * A dialog base; it adds nothing to InjectableDialogFragment.
 */
abstract class DialogInjectable : InjectableDialogFragment()
