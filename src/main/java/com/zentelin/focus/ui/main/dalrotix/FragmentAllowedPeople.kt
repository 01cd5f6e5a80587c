/*
 * Lets the user choose which contacts a focus allows. The state lives in listPeopleAll (every
 * contact, each with an isStart flag), listPeopleAllowed and listPeopleFavourite. LiveData
 * observers on the main and screen view models feed the data in, and applyMode sets the switch
 * icons and flags from the focus's modeDalroTix. Every user change goes through refreshState,
 * which publishes the selection and the focus, deletes the focus's stored rows and stores its
 * mode; the delete finishing triggers the write-back. The lists and the focus survive recreation
 * as Gson JSON in the saved state, and EventBus message types 3 and 4 reload contacts and
 * favourites.
 */
package com.zentelin.focus.ui.main.dalrotix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity
import app.base.injection.BaseScreenFragment
import app.focus.adapter.AllowedPeopleListAdapter
import app.focus.adapter.PeopleAdapter
import app.focus.contact.MessageEvent
import app.ui.binding.AllowedPeopleBinding
import app.ui.binding.BaseAlsoAllowBinding
import app.ui.binding.SingleTextBindingBase
import dalrotix.AllowedPeopleBackPressCallback
import dalrotix.AllowedPeopleDoneClickListener
import dalrotix.AllowedPeopleStoredObserver
import dalrotix.AllowedPeopleItemToggleListener
import dalrotix.AllowedPeopleListObserver
import dalrotix.AllowedPeoplePermissionCallback
import dalrotix.AllowedPeopleQueryListener
import dalrotix.AllowedPeopleSaveObserver
import dalrotix.AllowedPeopleSearchFocusListener
import dalrotix.AllowedPeopleFavouritesObserver
import dalrotix.AllowedPeopleSelectionObserver
import dalrotix.FragmentAllowedPeopleListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentAllowedPeople : BaseScreenFragment<AllowedPeopleBinding, AllowedPeopleViewModel>() {

    /**
     * Created only when null, so it outlives view recreation within the same fragment instance.
     * The search adapter is rebuilt with every view.
     */
    var adapterStatePeople: AllowedPeopleListAdapter? = null
    var adapterSearchPeople: PeopleAdapter? = null
    /**
     * The focus being edited. It is restored from saved state, and while it is null, list
     * submission, deletion and mode storage are all skipped.
     */
    var focusIos: ItemFocusIos? = null
    /**
     * Every contact. Its isStart flags are the on-screen selection and the source for the count in
     * updateSelectBindingText.
     */
    var listPeopleAll: MutableList<ItemAllowedPeople> = mutableListOf()
    var listPeopleSearch: MutableList<ItemAllowedPeople> = mutableListOf()
    var searchQuery: String = ""
    /**
     * The contacts that the save step writes back. selectAll, applyFavourites and
     * notifyStartChanged put objects from listPeopleAll into it, so the same objects can sit in
     * both lists.
     */
    var listPeopleAllowed: MutableList<ItemAllowedPeople> = mutableListOf()
    private var isPermissionRequested = false
    var listPeopleFavourite: MutableList<ItemAllowedPeople> = mutableListOf()
    /**
     * Null until assigned. Every use goes through ?., so updates to these rows are skipped while
     * the binding is null.
     */
    var itemSwitchBinding: BaseAlsoAllowBinding? = null
    var itemRemoveAllowedBinding: SingleTextBindingBase? = null
    // Set once the focus's stored people have been taken into listPeopleAllowed.
    var dataLoaded = false

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment starts. The result goes to AllowedPeoplePermissionCallback.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AllowedPeoplePermissionCallback(this))

    override val layoutId: Int
        get() = R.layout.fragment_allowed_people

    override val viewModelClass: Class<AllowedPeopleViewModel>
        get() = AllowedPeopleViewModel::class.java

    /**
     * Hands the current focus back to the main view model, then pops the back stack up to and
     * including dalroTixFragment.
     */
    override fun onPermissionDialogDismissed() {
        mainViewModel.focusItem.postValue(focusIos)
        (activity as MainActivity).navController.popBackStack(
            R.id.dalroTixFragment,
            true
        )
    }

    /**
     * Runs on each view creation. Observers and the back callback are bound to viewLifecycleOwner,
     * so they go away with the view and are added again next time.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)
        // Listener adapter
        if (adapterStatePeople == null)
            adapterStatePeople = AllowedPeopleListAdapter(FragmentAllowedPeopleListener(this))
        binding.allowedPeopleList.adapter = adapterStatePeople
        // Search Adapter
        adapterSearchPeople = PeopleAdapter(AllowedPeopleItemToggleListener(this))
        binding.searchPeopleList.adapter = adapterSearchPeople
        // Hide keyboard
        hideKeyboardOnTouch(requireActivity(), binding.searchPeopleList)
        // Search View Listener
        binding.searchView.setOnQueryTextFocusChangeListener(AllowedPeopleSearchFocusListener(this))
        binding.searchView.setOnQueryTextListener(AllowedPeopleQueryListener(this))
        // Contacts arrive after the focus (AllowedPeopleSelectionObserver), then the focus's stored
        // people (AllowedPeopleStoredObserver); each applies the focus's mode.
        viewModel.allPeople.observe(viewLifecycleOwner, AllowedPeopleListObserver(this))
        viewModel.favoritePeople.observe(viewLifecycleOwner, AllowedPeopleFavouritesObserver(this))
        mainViewModel.allowedPeopleList.observe(viewLifecycleOwner, AllowedPeopleStoredObserver(this))
        mainViewModel.selectedPeople.observe(viewLifecycleOwner) {
            if (it != null) {
                updateSelectBindingText()
            }
        }
        mainViewModel.selectedFocus.observe(viewLifecycleOwner, AllowedPeopleSelectionObserver(this))
        // true: the focus's rows were deleted, so the allowed list is written back.
        viewModel.peopleDeleted.observe(viewLifecycleOwner, AllowedPeopleSaveObserver(this))
        // A second observer on the same LiveData. Both observers receive every value posted to
        // peopleDeleted.
        viewModel.peopleDeleted.observe(viewLifecycleOwner) {
            if (it == false) {
                // Only an explicit false pushes the focus. The null posted in onDestroy is
                // ignored.
                mainViewModel.focusItem.postValue(focusIos)
            }
        }
        // Done and back leave search first, otherwise they hand the focus back and close.
        binding.imageBack.setOnClickListener(AllowedPeopleDoneClickListener(this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, AllowedPeopleBackPressCallback(this))
        // On a first start only the favourites are requested here. The contacts follow from the
        // selectedFocus observer.
        when (savedInstanceState) {
            null -> {
                viewModel.getFavoritePeople(requireContext())
            }

            else -> {
                // The lists are restored before selectedFocus is posted. postValue delivers later
                // on the main thread; its observer then reloads the contacts and the focus's
                // stored people, and applyMode runs on those.
                focusIos =
                    Gson().fromJson(
                        savedInstanceState.getString(ITEM_FOCUS_IOS_ALLOW_PEOPLE),
                        object : TypeToken<ItemFocusIos>() {}.type
                    )
                listPeopleAllowed = Gson().fromJson(
                    savedInstanceState.getString(LIST_PEOPLE_ALLOWED),
                    object : TypeToken<MutableList<ItemAllowedPeople>>() {}.type
                )

                listPeopleAll = Gson().fromJson(
                    savedInstanceState.getString(LIST_PEOPLE_ALL),
                    object : TypeToken<MutableList<ItemAllowedPeople>>() {}.type
                )

                listPeopleFavourite = Gson().fromJson(
                    savedInstanceState.getString(LIST_PEOPLE_FAVOURITE),
                    object : TypeToken<MutableList<ItemAllowedPeople>>() {}.type
                )
                mainViewModel.selectedFocus.postValue(focusIos)
                // Re-posts the restored favourites, so AllowedPeopleFavouritesObserver gets them
                // without another database read.
                viewModel.favoritePeople.postValue(listPeopleFavourite)

                // The query is saved only when non-empty, so the current value is the fallback.
                searchQuery = savedInstanceState.getString(TEXT_SEARCH_QUERY, searchQuery)
            }
        }
    }

    /**
     * Both branches show the search list and hide the main list; only their contents differ.
     * listPeopleSearch is rebuilt from listPeopleAll each time, so a result never depends on an
     * earlier query.
     */
    fun filterPeople(query: String) {
        if (query.isNotEmpty()) {
            // A name matches case-insensitively by substring. A phone matches when it contains
            // the query, so the query "1234" matches phone "5551234".
            listPeopleSearch = listPeopleAll.filter { people ->
                people.name.lowercase().contains(query.lowercase()) || people.phone.contains(query)
            }.toMutableList()
            adapterSearchPeople?.setItems(listPeopleSearch)
            binding.searchPeopleList.visibility = View.VISIBLE
            binding.allowedPeopleList.visibility = View.GONE
        } else {
            // An empty query lists everyone in the search list, and the main list stays hidden.
            listPeopleSearch.clear()
            listPeopleSearch.addAll(listPeopleAll)
            adapterSearchPeople?.setItems(listPeopleSearch)
            binding.searchPeopleList.visibility = View.VISIBLE
            binding.allowedPeopleList.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration in onAttach is paired with unregistration in onDetach, so each attach
        // registers once.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared LiveData is reset so a later instance does not replay this screen's focus or
        // selection. The observers above skip null.
        if (isMainViewModelInitialized()) {
            mainViewModel.selectedFocus.postValue(null)
            mainViewModel.selectedPeople.postValue(null)
            viewModel.favoritePeople.postValue(null)
            viewModel.peopleDeleted.postValue(null)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread. requireContext needs an attached fragment, and
     * the subscription lasts only from onAttach to onDetach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.type) {
            // Only these two event types reload contacts and favourites. Others are ignored.
            3, 4 -> {
                viewModel.getAllPeople(requireContext())
                viewModel.getFavoritePeople(requireContext())
            }
        }
    }

    /**
     * Leaving the screen always drops the soft keyboard, whichever view holds focus.
     */
    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // A throwaway View stands in when nothing has focus, so there is always a view to take the
        // window token from.
        val currentFocus = activity.currentFocus ?: View(activity)
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }


    override fun onResume() {
        super.onResume()
        // Runtime permission checks apply only from API 23 onward. The request is made at most
        // once per fragment instance, because nothing in this class resets isPermissionRequested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED && !isPermissionRequested
        ) {
            // The flag is set before launching because the permission dialog pauses and resumes
            // the fragment. Without it, onResume would ask again in a loop.
            isPermissionRequested = true
            requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in initView.
        outState.putString(ITEM_FOCUS_IOS_ALLOW_PEOPLE, Gson().toJson(focusIos))
        outState.putString(LIST_PEOPLE_FAVOURITE, Gson().toJson(listPeopleFavourite))
        outState.putString(LIST_PEOPLE_ALLOWED, Gson().toJson(listPeopleAllowed))
        outState.putString(LIST_PEOPLE_ALL, Gson().toJson(listPeopleAll))
        // Read from the search view at save time, which also brings the field up to date with the
        // visible text.
        searchQuery = binding.searchView.query.toString()
        if (searchQuery.isNotEmpty()) {
            outState.putString(TEXT_SEARCH_QUERY, searchQuery)
        }
    }

    fun updateSelectBindingText() {
        // For example, 3 of 10 contacts with isStart set gives "<remove_allow> 3 )".
        val selectedCount = listPeopleAll.count { it.isStart }
        // The localized prefix, the count and the closing text are joined by concatenation, not
        // through a format string.
        itemRemoveAllowedBinding?.titleText?.text =
            getString(R.string.remove_allow) + " " + selectedCount + " )"
    }

    /**
     * The flags on the shared person objects are overwritten. With select false, the allowed list
     * ends up empty. isSubmit decides whether the result is published and stored.
     */
    fun selectAll(select: Boolean, isSubmit: Boolean) {
        listPeopleAllowed.clear()
        listPeopleAll.forEach { person ->
            person.isStart = select
            if (select) listPeopleAllowed.add(person)
        }
        // The main list is resubmitted only when a focus is known, because submitList takes the
        // focus as its second argument.
        focusIos?.let {
            adapterStatePeople?.submitList(listPeopleAll, it)
        }
        // While a query is active, the filtered search results are left alone.
        if (searchQuery.isEmpty()) adapterSearchPeople?.setItems(listPeopleAll)
        // applyMode passes isSubmit false, so applying a stored mode never starts a new delete and
        // save. User actions that pass true do.
        if (isSubmit) refreshState()
    }

    /**
     * Each flag sets one icon, in order: everyone, then swNoOne (driven by onlyContactsChecked),
     * then favourite, then all contacts.
     */
    fun updateSwitchState(
        everyoneChecked: Boolean,
        onlyContactsChecked: Boolean,
        favouritesChecked: Boolean,
        yourContactsChecked: Boolean
    ) {
        itemSwitchBinding?.imageGrid?.swEveryone?.setImageResource(if (everyoneChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        itemSwitchBinding?.imageGrid?.swNoOne?.setImageResource(if (onlyContactsChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        itemSwitchBinding?.imageGrid?.swFavorite?.setImageResource(if (favouritesChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        itemSwitchBinding?.imageGrid?.swAllContact?.setImageResource(if (yourContactsChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
    }

    fun applyFavourites() {
        // Mode 3 replaces the whole selection with the favourites, matched by contactId.
        // Favourites missing from listPeopleAll are skipped.
        if (focusIos?.modeDalroTix == 3) {
            // Clearing every flag first means anyone who is not a favourite ends up unselected.
            listPeopleAll.forEach { it.isStart = false }
            listPeopleFavourite.forEach { fav ->
                listPeopleAll.find { it.contactId == fav.contactId }?.isStart = true
            }
            // focusIos is non-null here because the mode check passed.
            adapterStatePeople?.submitList(listPeopleAll, focusIos!!)
            if (searchQuery.isEmpty()) adapterSearchPeople?.setItems(listPeopleAll)
            listPeopleAllowed.clear()
            // For example, contacts A, B and C with favourites B and D give an allowed list of
            // just B, because D has no match in listPeopleAll.
            listPeopleAllowed.addAll(listPeopleAll.filter { it.isStart })
            // refreshState stores them as the focus's people.
            refreshState()
        }
    }

    /**
     * Takes a contact's new isStart (position indexes listPeopleAll) into the allowed list, then
     * refreshState publishes and stores it.
     */
    fun notifyStartChanged(isChecked: Boolean, position: Int) {
        // position must be a valid index into listPeopleAll, or this throws. This method does not
        // set person.isStart itself; it only updates listPeopleAllowed.
        val person = listPeopleAll[position]
        when (isChecked) {
            false -> {
                // Only the first entry with a matching contactId is removed. The break also
                // stops iteration right after removeAt, so the loop never continues over a
                // shifted list.
                for ((index, personTemp) in listPeopleAllowed.withIndex()) {
                    if (personTemp.contactId == person.contactId) {
                        listPeopleAllowed.removeAt(index)
                        break
                    }
                }
            }

            true -> {
                // allowed list not empty: add the person
                if (listPeopleAllowed.size > 0) {
                    var isAlreadyAllowed = false
                    for (itemPeople in listPeopleAllowed) {
                        // person is already in the allowed list
                        if (itemPeople.contactId == listPeopleAll[position].contactId) {
                            listPeopleAllowed.add(person)
                            val temp = mutableListOf<ItemAllowedPeople>()
                            // toSet keeps first-occurrence order and drops any entry equal to
                            // an earlier one. Duplicates collapse only when ItemAllowedPeople
                            // equality treats them as equal.
                            temp.addAll(listPeopleAllowed.toSet().toMutableList())
                            listPeopleAllowed.clear()
                            listPeopleAllowed.addAll(temp)
                            isAlreadyAllowed = true
                            break
                        }
                    }
                    if (!isAlreadyAllowed) {
                        listPeopleAllowed.add(person)
                        val temp = mutableListOf<ItemAllowedPeople>()
                        temp.addAll(listPeopleAllowed.toSet().toMutableList())
                        listPeopleAllowed.clear()
                        listPeopleAllowed.addAll(temp)
                    }
                }
                // allowed list empty: the person becomes the only allowed one
                else {
                    // The allowed list is replaced with just this person.
                    val temp = mutableListOf<ItemAllowedPeople>()
                    temp.add(person)
                    listPeopleAllowed.clear()
                    listPeopleAllowed.addAll(temp)
                }

            }
        }
        // Runs for both check and uncheck, so every single toggle triggers a full delete and
        // rewrite of the focus's rows.
        refreshState()
    }

    @SuppressLint("SetTextI18n")
    fun refreshState() {
        updateSelectBindingText()
        // Every refresh publishes the allowed list and the focus, and stores the focus mode under
        // the focus name. The focus's rows are deleted, then AllowedPeopleSaveObserver writes
        // listPeopleAllowed back as its rows.
        mainViewModel.selectedPeople.postValue(listPeopleAllowed)
        // With no focus, or a focus with no name, nothing is deleted or stored. The selection is
        // still published, and the focus is posted as null.
        focusIos?.name?.let {
            viewModel.deleteAllContactAllowFocus(it)
        }
        if (focusIos != null) {
            focusIos?.name?.let { name ->
                focusIos?.modeDalroTix?.let { mode ->
                    viewModel.updateItemAllowedPeopleMode(mode, name)
                }
            }
        }
        mainViewModel.focusItem.postValue(focusIos)
    }

    fun applyMode() {
        // Each mode lights exactly one switch icon. A mode outside 1 to 4 changes no icon and no
        // selection.
        when (focusIos?.modeDalroTix) {
            1 -> {
                updateSwitchState(true, false, false, false)
                // Modes 1 and 4 both select every contact without saving. They differ only in
                // which switch icon is lit.
                selectAll(true, false)
            }

            2 -> {
                updateSwitchState(false, true, false, false)
                // Mode 2 only turns flags on for contacts already in the allowed list. It never
                // clears other flags.
                for (selectedContact in listPeopleAllowed) {
                    for (contact in listPeopleAll) {
                        if (contact.contactId == selectedContact.contactId) {
                            contact.isStart = true
                            break
                        }
                    }
                }
                // focusIos is non-null here because the when branch matched 2.
                adapterStatePeople?.submitList(listPeopleAll, focusIos!!)
            }

            3 -> {
                updateSwitchState(false, false, true, false)
                applyFavourites()
            }

            4 -> {
                updateSwitchState(false, false, false, true)
                selectAll(true, false)
            }
        }
        updateSelectBindingText()
        // This runs for every mode, because mode 2 and unknown modes submit no new list.
        adapterStatePeople?.notifyDataSetChanged()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and initView. Renaming one means state saved under
     * the old key is no longer found.
     */
    companion object {
        private const val ITEM_FOCUS_IOS_ALLOW_PEOPLE = "ITEM_FOCUS_IOS_ALLOW_PEOPLE"
        private const val LIST_PEOPLE_ALLOWED = "LIST_PEOPLE_ALLOWED"
        private const val LIST_PEOPLE_ALL = "LIST_PEOPLE_ALL"
        private const val LIST_PEOPLE_FAVOURITE = "LIST_PEOPLE_FAVOURITE"
        private const val TEXT_SEARCH_QUERY = "TEXT_SEARCH_QUERY"
    }

}
