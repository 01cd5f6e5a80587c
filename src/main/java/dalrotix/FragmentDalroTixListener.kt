package dalrotix

import app.focus.adapter.DalroTixChangeListener
import app.ui.binding.BaseAlsoAllowBinding
import app.ui.binding.PeopleItemBinding
import app.ui.binding.SingleTextBindingBase
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix

/**
 * Listener for allow people changes
 */
class FragmentDalroTixListener(private val fragment: FragmentDalroTix)
    : DalroTixChangeListener.DalroTixListener {
    /**
     * Adapter positions run two ahead of the contacts index, so position 2 maps to contacts[0];
     * positions below 2 are out of range here.
     */
    override fun onContactStartChanged(position: Int, currentStartValue: Boolean) {
        // Toggle the start value
        fragment.contacts[position - 2].isStart = !currentStartValue
        // Any single-contact toggle sets modeDalroTix to 2 before the change is reported.
        fragment.focus?.modeDalroTix = 2
        FragmentDalroTix.notifyStartChanged(
            fragment,
            fragment.contacts[position - 2].isStart, position - 2
        )

        // Notify the listener of the change
        if (fragment.focus != null && fragment.changeListener != null) {
            // The listener is told only when both a focus and a change listener are set; otherwise
            // the change stays local to the fragment.
            fragment.changeListener!!.onPeopleUpdated(fragment.contacts, fragment.focus!!)
        }

        fragment.updateLayout(false,
            true,
            false,
            false
        )

        // This label is updated only after bindHeader has stored alsoAllowBinding.
        fragment.alsoAllowBinding?.tvAlsoAllow?.text =
            fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts)
    }

    /**
     * Stores the header binding on the fragment so later toggles can rewrite its label, then gives
     * each of the four icons its own click listener.
     */
    override fun bindHeader(binding: BaseAlsoAllowBinding): Unit =
        with(fragment) {
            alsoAllowBinding = binding

            alsoAllowBinding?.alsoAllowInclude?.leftIcon?.setOnClickListener(
                DalroTixYourContactsClickListener(this)
            )

            alsoAllowBinding?.alsoAllowInclude?.bottomIcon?.setOnClickListener(
                DalroTixContactsClickListener(this)
            )

            alsoAllowBinding?.alsoAllowInclude?.rightIcon?.setOnClickListener(
                DalroTixModeToggleListener(this)
            )

            alsoAllowBinding?.alsoAllowInclude?.centerIcon?.setOnClickListener(
                DalroTixEveryoneClickListener(this)
            )
        }

    override fun bindFooter(binding: SingleTextBindingBase) {
        fragment.footerBinding = binding
        // The binding was assigned on the line above, so the non-null assertion holds here.
        fragment.footerBinding!!.titleText?.setOnClickListener(
            DalroTixResetClickListener(fragment)
        )
    }

    override fun bindEmptyState(emptyBinding: PeopleItemBinding) {
        // Nothing is bound for the empty state
        FragmentDalroTix.MAX_PEOPLE
    }

}
