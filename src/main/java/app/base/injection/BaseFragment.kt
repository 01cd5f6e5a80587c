/*
 * Adds nothing to InjectableBottomSheet; serves as a common open base type.
 */
package app.base.injection

open class BaseFragment : InjectableBottomSheet() {

}
