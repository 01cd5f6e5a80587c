/*
 * Serves the main list adapter of FragmentCustomNewAllowedPeople. A toggle writes the inverse of
 * isChecked to isStart on the allPeople entry two rows below the adapter row and keeps
 * selectedPeople in step. It then sets mode 2, resubmits the list, turns on the second switch and
 * rewrites the header label. The bind callbacks store the header and title bindings on the
 * fragment, where the back callback, the close listener and the list observer read them.
 */
package ui.main.dalrotix.listeners

import com.zentelin.focus.R
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople
import app.focus.adapter.AllowedPeopleListAdapter
import app.ui.binding.BaseAlsoAllowBinding
import app.ui.binding.PeopleItemBinding
import app.ui.binding.SingleTextBindingBase

/**
 * Attaches the header click listeners and handles toggles from the combined people adapter.
 */
class AllowedPeopleListener(val fragment: FragmentCustomNewAllowedPeople) :
    AllowedPeopleListAdapter.AllowedPeopleListener {
    /**
     * adapterIndex counts adapter rows, so allPeople uses adapterIndex - 2; row 5 maps to
     * allPeople[3], and rows 0 and 1 would be out of range.
     */
    override fun onPersonToggled(adapterIndex: Int, isChecked: Boolean) {

        // Adapter positions are offset by two rows before the people list
        fragment.allPeople[adapterIndex - 2].isStart = !isChecked

        // isStart holds the inverse of isChecked, and the selected set follows isStart.
        if (fragment.allPeople[adapterIndex - 2].isStart)
            // Removal in the other branch matches by contactId, so every entry for that contact
            // leaves selectedPeople.
            fragment.selectedPeople.add(fragment.allPeople[adapterIndex - 2])

        else
            fragment.selectedPeople.removeAll { it.contactId == fragment.allPeople[adapterIndex - 2].contactId }

        fragment.itemFocusIos?.apply {
            // Any manual toggle sets modeDalroTix to 2.
            this.modeDalroTix = 2
        }

        // The list is resubmitted before the switches change; without a focus item the selected
        // adapter keeps its old list.
        fragment.itemFocusIos?.let { fragment.selectedAdapter?.submitList(fragment.allPeople, it) }

        fragment.updateSwitches(false, true, false, false)
        // Safe calls leave the label unchanged if bindAllowedPeopleView has not run yet.
        fragment.headerBinding?.tvAlsoAllow?.text =
            fragment.getString(R.string.Allow_incoming_calls_from_only_the_contacts)

    }

    override fun bindAllowedPeopleView(binding: BaseAlsoAllowBinding) {
        // Stored on the fragment first so the listeners below and later toggles reach the same
        // binding.
        fragment.headerBinding = binding
        fragment.headerBinding?.apply {
            // Each icon's listener receives the fragment, and an icon missing from the layout gets
            // none.
            alsoAllowInclude?.swAllContact?.setOnClickListener(ContactsModeClickListener(fragment))
            alsoAllowInclude?.swNoOne?.setOnClickListener(OnlyContactsClickListener(fragment))
            alsoAllowInclude?.swFavorite?.setOnClickListener(FavoritesModeClickListener(fragment))
            alsoAllowInclude?.swEveryone?.setOnClickListener(EveryoneClickListener(fragment))
        }
    }

    override fun bindHeaderView(binding: SingleTextBindingBase) {
        // Kept so AllowedPeopleListObserver can write the selected count into this row's
        // titleText.
        fragment.removeAllowedBinding = binding
        // A tap on the title runs ResetSelectionClickListener, which clears the whole selection.
        fragment.removeAllowedBinding?.titleText?.setOnClickListener(ResetSelectionClickListener(fragment))
    }

    override fun bindFooterView(binding: PeopleItemBinding) {
        // Nothing to bind for the footer
    }

}
