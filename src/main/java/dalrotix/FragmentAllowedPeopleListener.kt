/*
 * Handles the list adapter's callbacks for FragmentAllowedPeople. A toggle flips isStart on the
 * listPeopleAll entry two positions below the adapter position, sets modeDalroTix to 2 on the
 * focus item and reports the new flag to the fragment. It then resubmits the list, turns on only
 * the second switch and rewrites the header label. The bind callbacks store the header bindings on
 * the fragment as shared state, so bindAllowedPeopleView has to run before a toggle can reach the
 * label.
 */
package dalrotix

import app.focus.adapter.AllowedPeopleListAdapter
import app.ui.binding.BaseAlsoAllowBinding
import app.ui.binding.PeopleItemBinding
import app.ui.binding.SingleTextBindingBase
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople

/**
 * Listener for allow people changes
 */
class FragmentAllowedPeopleListener(private val fragment: FragmentAllowedPeople)
    : AllowedPeopleListAdapter.AllowedPeopleListener {
    /**
     * Adapter positions run two ahead of the people index, so position 2 maps to
     * listPeopleAll[0]; positions below 2 are out of range here.
     */
    override fun onPersonToggled(position: Int, currentStartValue: Boolean) {
        // Toggle the start value
        fragment.listPeopleAll[position - 2].isStart = !currentStartValue
        // Any single-contact toggle sets modeDalroTix to 2 before the change is reported.
        fragment.focusIos?.modeDalroTix = 2
        // notifyStartChanged gets the list index, not the adapter position; for position 5 it
        // receives the new flag and index 3.
        fragment.notifyStartChanged(
            fragment.listPeopleAll[position - 2].isStart, position - 2
        )

        // Notify the listener of the change
        if (fragment.focusIos != null && fragment.adapterStatePeople != null) {
            // The listener is told only when both a focus and a change listener are set; otherwise
            // the change stays local to the fragment.
            fragment.adapterStatePeople!!.submitList(fragment.listPeopleAll, fragment.focusIos!!)
        }

        // Only the second of the four flags is true, the same switch pattern the other listeners
        // pair with mode 2.
        fragment.updateSwitchState(false,
            true,
            false,
            false
        )

        // This label is updated only after bindAllowedPeopleView has stored itemSwitchBinding.
        fragment.itemSwitchBinding?.tvAlsoAllow?.text =
            fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts)
    }

    /**
     * Stores the header binding on the fragment so later toggles can rewrite its label, then gives
     * each of the four icons its own click listener.
     */
    override fun bindAllowedPeopleView(binding: BaseAlsoAllowBinding): Unit =
        with(fragment) {
            // Later toggles read the label through this stored field, so it must be set before the
            // listeners below are attached.
            itemSwitchBinding = binding

            // Safe calls skip any icon missing from the included layout, which then gets no
            // listener; each listener receives the fragment, not the binding.
            itemSwitchBinding?.alsoAllowInclude?.swAllContact?.setOnClickListener(
                AllowedPeopleYourContactsClickListener(this)
            )

            itemSwitchBinding?.alsoAllowInclude?.swNoOne?.setOnClickListener(
                AllowedPeopleContactsClickListener(this)
            )

            itemSwitchBinding?.alsoAllowInclude?.swFavorite?.setOnClickListener(
                AllowedPeopleModeToggleListener(this)
            )

            itemSwitchBinding?.alsoAllowInclude?.swEveryone?.setOnClickListener(
                AllowedPeopleEveryoneClickListener(this)
            )
        }

    override fun bindHeaderView(binding: SingleTextBindingBase) {
        // Kept on the fragment so code outside this callback can reach the title row later.
        fragment.itemRemoveAllowedBinding = binding
        // The binding was assigned on the line above, so the non-null assertion holds here.
        fragment.itemRemoveAllowedBinding!!.titleText?.setOnClickListener(
            AllowedPeopleResetClickListener(fragment)
        )
    }

    override fun bindFooterView(emptyBinding: PeopleItemBinding) {
        // Nothing is bound for the empty state
    }

}
