/*
 * Screen for editing a focus item's name, icon and colour. initView builds the colour and icon
 * picker adapters and hands its clicks, back press and LiveData changes to classes from
 * app.ui.editemoji. Each of those classes is given this fragment, so it can reach the public
 * fields currentColor, currentIcon, focusName, the two lists and focusItem. onSaveInstanceState
 * writes those fields, plus App.searchQuery, to the Bundle as strings and Gson JSON. initView
 * restores them and redraws the preview and selections.
 */
package com.zentelin.focus.ui.main.editemoji

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity
import app.ui.binding.ToolbarBinding
import app.focus.adapter.ColorPickerAdapter
import app.focus.adapter.IconPickerAdapter
import app.base.injection.BaseScreenFragment
import app.ui.editemoji.CloseClickListener
import app.ui.editemoji.EditEmojiBackCallback
import app.ui.editemoji.NavigateOnSaveObserver
import app.ui.editemoji.EditEmojiColorObserver
import app.ui.editemoji.EmojiColorSelectListener
import app.ui.editemoji.EditEmojiIconListener
import app.ui.editemoji.EditEmojiImageObserver
import app.ui.editemoji.EditEmojiItemObserver
import app.ui.editemoji.HideKeyboardClickListener
import app.ui.editemoji.EditEmojiSaveClickListener
import com.bumptech.glide.Glide

class FragmentEditEmoji :
    BaseScreenFragment<ToolbarBinding, EditEmojiViewModel>() {

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    var colorAdapter: ColorPickerAdapter? = null
    var iconAdapter: IconPickerAdapter? = null
    var focusItem: ItemFocusIos? = null
    var currentColor: String = ""
    var currentIcon: String = ""
    var focusName: String = ""
    /**
     * Replaced, not filled, on restore: initView assigns the list Gson decodes from the Bundle.
     */
    var iconList: MutableList<String> = ArrayList<String>()
    var colorList: MutableList<String> = ArrayList<String>()
    override val layoutId: Int
        get() = R.layout.fragment_edit_emoji

    override val viewModelClass: Class<EditEmojiViewModel>
        get() = EditEmojiViewModel::class.java

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.white)
        colorAdapter = ColorPickerAdapter()
        iconAdapter = IconPickerAdapter()
        binding.viewFocusOne.colorRecycler.setAdapter(colorAdapter)
        binding.viewFocusOne.iconRecycler.setAdapter(iconAdapter)
        colorAdapter?.listener = EmojiColorSelectListener(this)
        iconAdapter?.listener = EditEmojiIconListener(this)
        binding.root.setOnClickListener(HideKeyboardClickListener(this))
        binding.tvTitle.setOnClickListener(EditEmojiSaveClickListener(this))
        binding.imBack.setOnClickListener(CloseClickListener(this))
        val callback = EditEmojiBackCallback(this)
        // Bound to the view lifecycle owner, so the dispatcher drops the callback when this view
        // is destroyed and a recreated view registers a new one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback)
        // All four observers use the view lifecycle owner, so they stop with the view and are
        // added again each time initView runs.
        mainViewModel.editedFocus.observe(getViewLifecycleOwner(), EditEmojiItemObserver(this))
        viewModel.colorList.observe(getViewLifecycleOwner(), EditEmojiColorObserver(this))
        viewModel.iconList.observe(getViewLifecycleOwner(), EditEmojiImageObserver(this))
        viewModel.busyState.observe(getViewLifecycleOwner(), NavigateOnSaveObserver(this))
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getString("EDIT_CURRENT_POSITION_ICON", "")
            currentColor = savedInstanceState.getString("EDIT_CURRENT_COLOR", "")
            // The anonymous TypeToken subclass keeps the List<String> type, so Gson builds a list
            // of strings from the JSON written in onSaveInstanceState.
            colorList = Gson().fromJson(
                savedInstanceState.getString("EDIT_LIST_COLOR"),
                object : TypeToken<List<String>>() {
                }.getType())
            iconList = Gson().fromJson(
                savedInstanceState.getString("EDIT_LIST_ICON"),
                object : TypeToken<List<String>>() {
                }.getType())
            // A null focusItem was saved as the JSON text null, which Gson decodes back to null.
            focusItem = Gson().fromJson(
                savedInstanceState.getString("EDIT_ITEM_FOCUS"),
                object : TypeToken<ItemFocusIos>() {
                }.getType()
            )
            // EDIT_NAME_FOCUS is written only for a non-empty name, so an empty name restores as "".
            focusName = savedInstanceState.getString("EDIT_NAME_FOCUS", "")
            // Puts the old name, saved under EDIT_NAME_OLD, back into the app-wide
            // App.searchQuery.
            App.searchQuery = "${savedInstanceState.getString("EDIT_NAME_OLD")}"
            Glide.with(binding.viewFocusOne.icon).load(currentIcon).into(binding.viewFocusOne.icon)
            binding.viewFocusOne.editName.setText(focusName)
            // Color.parseColor throws IllegalArgumentException on any string it cannot parse,
            // so an empty currentColor (saved before the colours loaded) is left to the observer.
            if (currentColor.isNotEmpty()) {
                binding.viewFocusOne.editName.setTextColor(Color.parseColor(currentColor))
                binding.viewFocusOne.icon.setColorFilter(Color.parseColor(currentColor))
            }
            colorAdapter?.setItems(colorList)
            // Selects the first entry equal to the saved colour. break stops at it, so with
            // duplicates only the lowest index is selected, and with no match no selection is set
            // here.
            for (i in colorList.indices) {
                if ((currentColor == colorList[i])) {
                    colorAdapter?.setSelected(i)
                    break
                }
            }
            iconAdapter?.setItems(iconList)
            for (i in iconList.indices) {
                if ((currentIcon == iconList[i])) {
                    iconAdapter?.setSelected(i)
                    break
                }
            }
            // The lists and preview come from the Bundle, so the progress indicator is hidden
            // without waiting for the loads.
            binding.progressCircular.setVisibility(View.GONE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EDIT_CURRENT_POSITION_ICON", currentIcon)
        outState.putString("EDIT_CURRENT_COLOR", currentColor)
        outState.putString("EDIT_LIST_COLOR", Gson().toJson(colorList))
        outState.putString("EDIT_LIST_ICON", Gson().toJson(iconList))
        outState.putString("EDIT_ITEM_FOCUS", Gson().toJson(focusItem))
        outState.putString("EDIT_NAME_OLD", App.searchQuery) // Lưu tên cũ
        // Reads the typed name at save time, so focusName is also updated as a side effect of
        // saving.
        focusName = binding.viewFocusOne.editName.text.toString()
        if (focusName.length > 0) {
            outState.putString("EDIT_NAME_FOCUS", focusName) // Lưu tên focus mới
        }
    }
}
