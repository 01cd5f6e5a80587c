/*
 * Lets the user choose which contacts are allowed for a focus item. initView attaches a selection
 * list driven by selectedAdapter and a search list driven by searchAdapter, and registers listener
 * and observer classes, each handed this fragment; the observers follow the view model's contact
 * lists and the main view model's focus item. allPeople is the base list: setAllSelected and
 * syncSelectedPeople rebuild selectedPeople and the isStart flags from it, filterPeople derives
 * filteredPeople from it, and each pushes its result to the adapters. The item, allPeople,
 * selectedPeople and the query survive recreation as Gson strings in the saved Bundle.
 */
package com.zentelin.focus.ui.main.customnewallowpeople

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.binding.AllowedPeopleBinding
import app.ui.binding.BaseAlsoAllowBinding
import app.ui.binding.SingleTextBindingBase
import app.focus.adapter.AllowedPeopleListAdapter
import app.focus.adapter.PeopleAdapter
import app.base.injection.BaseScreenFragment
import ui.main.dalrotix.listeners.AllowedPeopleContactListener
import ui.main.dalrotix.listeners.AllowedPeopleAddAppClickListener
import ui.main.dalrotix.listeners.AllowedPeopleListObserver
import ui.main.dalrotix.listeners.AllowedPeopleNavigateClickListener
import ui.main.dalrotix.listeners.AllowedPeopleCloseClickListener
import ui.main.dalrotix.listeners.AllowedPeopleBackCallback
import ui.main.dalrotix.listeners.FavoritePeopleObserver
import ui.main.dalrotix.listeners.FocusItemObserver
import ui.main.dalrotix.listeners.AllowedPeopleNotificationPermissionCallback
import ui.main.dalrotix.listeners.SearchFocusChangeListener
import ui.main.dalrotix.listeners.AllowedPeopleListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity

class FragmentCustomNewAllowedPeople : BaseScreenFragment<AllowedPeopleBinding, CustomNewAllowedPeopleViewModel>() {

    /**
     * Must be non-null before syncSelectedPeople runs, because that method force-unwraps it.
     * setAllSelected just skips the selection list while it is null.
     */
    var itemFocusIos: ItemFocusIos? = null

    /**
     * Both adapters are created in initView, so they stay null until the view exists, and every
     * use goes through a safe call.
     */
    var selectedAdapter: AllowedPeopleListAdapter? = null
    var searchAdapter: PeopleAdapter? = null

    /**
     * selectedPeople, filteredPeople and the isStart flags are derived from this list. A restore
     * swaps in a new list instance instead of refilling it.
     */
    var allPeople: MutableList<ItemAllowedPeople> = arrayListOf()
    /**
     * Holds the same objects as allPeople after setAllSelected or syncSelectedPeople, which both
     * rebuild it from an empty list.
     */
    var selectedPeople = arrayListOf<ItemAllowedPeople>()

    /**
     * Refilled in place for an empty query but replaced by a new list for a non-empty one, so its
     * identity changes between searches.
     */
    var filteredPeople = arrayListOf<ItemAllowedPeople>()

    // Favorite contacts, the ones mode 3 selects
    var favorites: MutableList<ItemAllowedPeople> = arrayListOf()

    // Campo para almacenar el query search
    var querySearch: String = ""
    /**
     * Not saved in the Bundle, so a recreated fragment prompts again.
     */
    var permissionRequested = false

    // Launcher para permisos
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AllowedPeopleNotificationPermissionCallback(this))

    override val layoutId: Int
        get() = R.layout.fragment_allowed_people

    override val viewModelClass: Class<CustomNewAllowedPeopleViewModel>
        get() = CustomNewAllowedPeopleViewModel::class.java

    /**
     * Hands the current item back to the main view model, then pops customNewDalroTixFragment
     * itself off the stack (inclusive = true).
     */
    override fun onPermissionDialogDismissed() {
        mainViewModel.selectedFocus.postValue(itemFocusIos)
        (activity as MainActivity).navController.popBackStack(R.id.customNewDalroTixFragment, true)
    }

    /**
     * updateSwitches does nothing while this is null.
     */
    var headerBinding: BaseAlsoAllowBinding? = null

    var removeAllowedBinding: SingleTextBindingBase? = null

    /**
     * Adapters exist before any observer is registered, so observers can push data to them. On
     * restore, the Bundle is read after the observers are added, and posting itemFocusIos re-feeds
     * FocusItemObserver through focusItemLiveData.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Configurar la barra de estado y la barra de navegación con los colores deseados
        (activity as MainActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_F2F2F6)
        (activity as MainActivity).window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)

        // INVISIBLE keeps tvAllowGone's space in the layout, unlike GONE.
        binding.clickAllowInclude.root.visibility = View.VISIBLE
        binding.clickAllowInclude.tvAllowGone.visibility = View.INVISIBLE
        binding.clickAllowInclude.tvAllow.visibility = View.VISIBLE

        // Inicializar Adapters para la RecyclerView
        selectedAdapter = AllowedPeopleListAdapter(AllowedPeopleListener(this))
        binding.allowedPeopleList.adapter = selectedAdapter

        searchAdapter = PeopleAdapter(AllowedPeopleContactListener(this))
        binding.rvPeopleSearch.adapter = searchAdapter

        // Configurar el comportamiento al hacer clic fuera del teclado
        hideKeyboardOnTouch(requireActivity(), binding.rvPeopleSearch)

        // Configurar el botón de retroceso
        binding.imageBack.setOnClickListener(AllowedPeopleCloseClickListener(this))
        val onBackPressedCallback = AllowedPeopleBackCallback(this)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Configurar la búsqueda
        binding.searchView.setOnQueryTextListener(queryListener)
        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(this))

        // Manejar el clic en los botones de "allow include" y "also allow"
        binding.clickAllowInclude.tvAllow.setOnClickListener(AllowedPeopleAddAppClickListener(this))
        binding.clickAllowInclude.tvAllowNone.setOnClickListener(AllowedPeopleNavigateClickListener(this))

        // Observadores LiveData
        viewModel.allPeople.observe(viewLifecycleOwner, AllowedPeopleListObserver(this))
        // In the view model, only getFavoritePeople posts to favoritePeople, and initView calls it
        // on first creation only.
        viewModel.favoritePeople.observe(viewLifecycleOwner, FavoritePeopleObserver(this))

        mainViewModel.focusItemLiveData.observe(viewLifecycleOwner, FocusItemObserver(this))

        // Restaurar datos desde el Bundle si se ha proporcionado
        savedInstanceState?.apply {
            // These keys must match the ones written in onSaveInstanceState.
            itemFocusIos = Gson().fromJson(getString("cITEM_FOCUS_IOS_ALLOW_PEOPLE"), object : TypeToken<ItemFocusIos>() {}.type)
            // Restored separately from allPeople, so these entries are no longer the same
            // instances as the matching ones in allPeople.
            selectedPeople = Gson().fromJson(getString("cLIST_PEOPLE_ALLOWED"), object : TypeToken<List<ItemAllowedPeople>>() {}.type)
            // The saved isStart flags come back with the objects, so the selection marks survive
            // without being reapplied.
            allPeople = Gson().fromJson(getString("cLIST_PEOPLE"), object : TypeToken<List<ItemAllowedPeople>>() {}.type)

            // Notificar al ViewModel si se restaura el itemFocusIos
            mainViewModel.focusItemLiveData.postValue(itemFocusIos)

            // Restaurar el query de búsqueda guardado
            querySearch = getString("cTEXT_QUERY_SEARCH_APP", querySearch)
        } ?: run {
            // Favorites are loaded only on first creation. After a restore the lists come from the
            // Bundle instead.
            viewModel.getFavoritePeople(requireContext())  // Cargar favoritos
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. permissionRequested limits this to one prompt per instance, so
        // closing the dialog (which resumes the fragment) does not prompt again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionRequested) {
                permissionRequested = true
                // The launcher's result goes to AllowedPeopleNotificationPermissionCallback, which
                // was registered with the launcher when the fragment was constructed.
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no item set, Gson writes the JSON text null, which restore turns back into a null
        // item.
        outState.putString("cITEM_FOCUS_IOS_ALLOW_PEOPLE", Gson().toJson(itemFocusIos))
        outState.putString("cLIST_PEOPLE", Gson().toJson(allPeople))
        outState.putString("cLIST_PEOPLE_ALLOWED", Gson().toJson(selectedPeople))

        // Guardar el query actual en searchView
        if (view != null) {
            querySearch = binding.searchView.query.toString()
            // An empty query is not written, so restore keeps querySearch's current value as the
            // default.
            if(querySearch.isNotEmpty()) {
                outState.putString("cTEXT_QUERY_SEARCH_APP", querySearch)
            }
        }
    }

    // Función para seleccionar o deseleccionar a todos los contactos
    fun setAllSelected(isSelected: Boolean) {
        // Rebuilds the selection from scratch. Each item's start flag mirrors whether it is in
        // selectedPeople.
        selectedPeople.clear()
        // For example, with three contacts and isSelected true, all three get isStart true and
        // selectedPeople holds those same three objects. With false, all flags go false and
        // selectedPeople stays empty.
        allPeople.forEach {
            it.isStart = isSelected
            if (isSelected) selectedPeople.add(it)
        }

        // The selection list is refreshed only when itemFocusIos is set.
        itemFocusIos?.also {
            selectedAdapter?.submitList(allPeople, it)
        }
        // Si no hay query, actualizamos el searchAdapter con la lista completa.
        if (querySearch.isEmpty()) {
            // With an active query, the search list keeps showing its filtered contents.
            searchAdapter?.setItems(allPeople)
        }
    }

    // Función para actualizar el estado visual de los switches
    fun updateSwitches(everyoneChecked: Boolean, onlyContactsChecked: Boolean, favouritesChecked: Boolean, yourContactsChecked: Boolean) {
        // Each argument sets one switch image independently, and which combination is on is left
        // to the caller.
        headerBinding?.alsoAllowInclude?.swEveryone?.setImageResource(if (everyoneChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        headerBinding?.alsoAllowInclude?.swNoOne?.setImageResource(if (onlyContactsChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        headerBinding?.alsoAllowInclude?.swFavorite?.setImageResource(if (favouritesChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        headerBinding?.alsoAllowInclude?.swAllContact?.setImageResource(if (yourContactsChecked) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
    }

    /**
     * Reaplica la selección de contactos según favorites, comparando por contactId.
     */
    fun syncSelectedPeople() {
        // Limpiar la lista de seleccionados
        selectedPeople.clear()

        // Primero, desmarcar todos
        allPeople.forEach { it.isStart = false }

        // Luego, para cada contacto guardado en favorites, buscar en allPeople y marcarlo
        favorites.forEach { savedItem ->
            val found = allPeople.find { it.contactId == savedItem.contactId }
            // Matches by contactId only. Saved entries whose id is not in allPeople are dropped.
            found?.let {
                // For example, favorites with contactIds 7 and 9 against an allPeople holding only
                // 7 selects that one contact. A contactId listed twice in favorites adds the same
                // contact to selectedPeople twice.
                it.isStart = true
                selectedPeople.add(it)
            }
        }

        // Actualizar el adapter principal
        selectedAdapter?.submitList(allPeople, itemFocusIos!!)

        if (querySearch.isEmpty()) {
            searchAdapter?.setItems(allPeople)
        }
    }

    /**
     * Because it is declared as an extension inside the companion, filterPeople is callable as a
     * plain member call anywhere in this class body, such as from queryListener.
     */
    companion object {
        // Función para filtrar los contactos según la búsqueda
        fun FragmentCustomNewAllowedPeople.filterPeople(searchText: String) {
            querySearch = searchText
            filteredPeople.clear()

            // The query is used as typed, without trimming, and phone matching is literal, so "555
            // 1234" does not match "5551234".
            if (querySearch.isNotEmpty()) {
                val results = arrayListOf<ItemAllowedPeople>()
                allPeople.forEach {
                    // Matches a case-insensitive name substring, or a phone containing the
                    // query. For example, query "1234" matches phone "5551234".
                    if (it.name.lowercase().contains(querySearch.lowercase()) || it.phone.contains(querySearch)) {
                        results.add(it)
                    }
                }
                filteredPeople = results
            } else {
                // An empty query lists everyone.
                filteredPeople.addAll(allPeople)
            }

            searchAdapter?.setItems(filteredPeople)
            // Any query, even an empty one, switches to the search list and hides the selection
            // list.
            binding.rvPeopleSearch.visibility = View.VISIBLE
            binding.allowedPeopleList.visibility = View.GONE
        }
    }

    // Listener para la búsqueda
    private val queryListener = object : SearchView.OnQueryTextListener,
        androidx.appcompat.widget.SearchView.OnQueryTextListener {
        // This object implements both the framework and AppCompat query listener interfaces with
        // the same methods, so it fits whichever SearchView the binding holds.
        override fun onQueryTextChange(newText: String): Boolean {
            // Changes that arrive while the view has no width, such as before layout, are ignored.
            if (binding.searchView.width > 0) filterPeople(newText)
            // Returning true marks the change as handled by this listener.
            return true
        }

        // A submit filters even when the width check above would skip it, and returning true stops
        // the SearchView from running its default search action.
        override fun onQueryTextSubmit(query: String): Boolean {
            filterPeople(query)
            return true
        }
    }

} // End of class
