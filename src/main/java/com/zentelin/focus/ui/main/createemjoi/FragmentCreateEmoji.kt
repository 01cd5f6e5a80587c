/*
 * Lets the user build a focus icon by choosing an icon and a color from two picker lists and
 * typing a name, with the preview image and name tinted in the chosen color. On first creation the
 * fragment loads the color and icon lists on the IO dispatcher into the view model's LiveData, and
 * observers built with this fragment consume them. On recreation, both lists and the chosen
 * positions come back from the bundle as Gson JSON instead. The picker, text, click and scroll
 * listeners are separate objects that take this fragment and work on its fields.
 */
package com.zentelin.focus.ui.main.createemjoi

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.ui.binding.ScrollFocusBinding
import app.focus.adapter.ColorPickerAdapter
import app.focus.adapter.IconPickerAdapter
import app.base.injection.BaseScreenFragment
import app.ui.createemoji.observers.ColorPickedListener
import app.ui.createemoji.observers.EmojiColorObserver
import app.ui.createemoji.observers.EmojiListObserver
import app.ui.createemoji.observers.IconPickedListener
import app.ui.createemoji.observers.SaveEmojiClickListener
import app.ui.createemoji.observers.EmptyTextVisibilityWatcher
import app.ui.createemoji.observers.PermissionResultCallback
import app.ui.createemoji.observers.HideKeyboardClickListener
import app.ui.createemoji.observers.CancelEmojiClickListener
import app.ui.createemoji.observers.HideKeyboardOnScrollListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentCreateEmoji : BaseScreenFragment<ScrollFocusBinding, CreateEmojiViewModel>() {

    var colorPickerAdapter: ColorPickerAdapter? = null
    var iconPickerAdapter: IconPickerAdapter? = null
    var focusItem: ItemFocusIos? = null
    /**
     * Indexes into iconList and colorList; both are saved and restored with the bundle, and
     * colorPosition starts at 4 rather than 0.
     */
    var iconPosition = 0
    var iconList = mutableListOf<String>()
    var colorList = mutableListOf<String>()
    var colorPosition = 4
    var nameFocus = ""

    override val viewModelClass: Class<CreateEmojiViewModel>
        get() = CreateEmojiViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_create_emoji

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Set to true each time the view is built.
        App.getPrefs().edit().putBoolean("FIRST_SHOW_PERMISSION", true).apply()
        (activity as MainActivity).applyStatusBarColor(R.color.white)
        colorPickerAdapter = ColorPickerAdapter()
        iconPickerAdapter = IconPickerAdapter()
        binding.rvColorFocus.adapter = colorPickerAdapter
        binding.rvIconFocus.adapter = iconPickerAdapter
        hideKeyboardOnTouch(requireActivity(), binding.rvColorFocus)
        colorPickerAdapter?.listener = ColorPickedListener(this)
        iconPickerAdapter?.listener = IconPickedListener(this)
        binding.editName.addTextChangedListener(EmptyTextVisibilityWatcher(this))
        binding.imBack.setOnClickListener(CancelEmojiClickListener(this))
        binding.tvName.setOnClickListener(SaveEmojiClickListener(this))
        binding.root.setOnClickListener(HideKeyboardClickListener(this))
        binding.nestedScrollView.setOnScrollChangeListener(HideKeyboardOnScrollListener(this))
        // On recreation both lists come from the bundle and nothing is reloaded.
        // A list saved empty, before its load finished, has both loaded again instead.
        savedInstanceState?.takeIf { it.getString("LIST_COLOR") != "[]" && it.getString("LIST_ICON") != "[]" }?.let {
            iconPosition = savedInstanceState.getInt(
                "CURRENT_POSITION_ICON",
            )
            colorPosition = savedInstanceState.getInt("CURRENT_COLOR")
            // The template turns a missing NAME_FOCUS into the text null; onSaveInstanceState
            // always writes nameFocus, so a bundle saved by this fragment has the key.
            nameFocus = "${savedInstanceState.getString("NAME_FOCUS")}"
            val colorToken = object : TypeToken<List<String>?>() {}.type
            colorList = Gson().fromJson(
                savedInstanceState.getString(
                    "LIST_COLOR",
                ),
                colorToken,
            )
            val iconToken = object : TypeToken<List<String>?>() {}.type
            iconList = Gson().fromJson(
                savedInstanceState.getString("LIST_ICON"),
                iconToken,
            )
            // iconPickerAdapter takes the icons and colorPickerAdapter the colors, matching the RecyclerViews
            // they were attached to above.
            iconPickerAdapter?.setItems(iconList)
            colorPickerAdapter?.setItems(colorList)
            iconPickerAdapter?.setSelected(iconPosition)
            colorPickerAdapter?.setSelected(colorPosition)
            // iconPosition and colorPosition must be valid indexes into the restored lists.
            Glide.with(binding.imFocus)
                .load(iconList[iconPosition])
                .into(binding.imFocus)
            binding.editName.setText(nameFocus)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one.
            binding.editName.setTextColor(Color.parseColor(colorList[colorPosition]))
            binding.imFocus.setColorFilter(Color.parseColor(colorList[colorPosition]))
            // Both lists are already filled on this path, so the loading spinner is hidden at
            // once.
            binding.progressCircular.visibility = View.GONE
        } ?: run {
            val colorModel = viewModel
            // If loading fails, the handler posts an empty list so the observer still gets a
            // value; saved later, that list becomes [] and makes the next recreation load again.
            colorModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                colorModel.colorsLiveData.postValue(mutableListOf())
            }) {
                colorModel.colorsLiveData.postValue(colorModel.colorRepository.getColors())
            }
            val iconModel = viewModel
            // The context is taken on the main thread before launch, because requireContext throws
            // once the fragment is detached.
            val context = requireContext()
            iconModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                iconModel.iconsLiveData.postValue(mutableListOf())
            }) {
                iconModel.iconsLiveData.postValue(iconModel.iconRepository.listIconAssets(context))
            }
        }
        viewModel.colorsLiveData.observe(viewLifecycleOwner, EmojiColorObserver(this))
        viewModel.iconsLiveData.observe(viewLifecycleOwner, EmojiListObserver(this))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_POSITION_ICON", iconPosition)
        outState.putInt("CURRENT_COLOR", colorPosition)
        // An empty list serializes to [], the value the restore check in initView treats as not
        // loaded.
        outState.putString("LIST_COLOR", Gson().toJson(colorList))
        outState.putString("LIST_ICON", Gson().toJson(iconList))
        outState.putString("NAME_FOCUS", nameFocus)
    }

    /**
     * Registered as a property initializer, so it runs while the fragment is constructed;
     * registerForActivityResult must be called before the fragment is created.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))
}
