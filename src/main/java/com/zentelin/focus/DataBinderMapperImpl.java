/*
 * Maps Android layout resource IDs and root-view tags to the binding classes that bind them, for
 * the androidx data binding runtime. A layout resource ID is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a case in getDataBinder. The
 * case checks the root view's tag string and constructs one binding class for the view.
 * getLayoutId goes the other way, from a tag string back to a resource ID through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable IDs through InnerBrLookup.
 * All three tables are static, filled once in static initializers, and only read by the methods
 * here.
 */
package com.zentelin.focus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AddressItemBinding;
import app.ui.binding.AlarmItemBinding;
import app.ui.binding.AllowedPeopleBindingImpl;
import app.ui.binding.AlsoAllowBinding;
import app.ui.binding.AnimationBindingImpl;
import app.ui.binding.AppItemBinding;
import app.ui.binding.AppTimeBinding;
import app.ui.binding.ClickAllowBinding;
import app.ui.binding.ColorCardBindingImpl;
import app.ui.binding.ContactPermissionBinding;
import app.ui.binding.DataUsageBinding;
import app.ui.binding.DayBindingImpl;
import app.ui.binding.DialogDeleteBinding;
import app.ui.binding.ErrorDialogBinding;
import app.ui.binding.FocusCardBindingImpl;
import app.ui.binding.FocusItemBindingImpl;
import app.ui.binding.FocusNameBindingImpl;
import app.ui.binding.FocusSettingsBindingImpl;
import app.ui.binding.GoSettingBinding;
import app.ui.binding.ItemAllowedPeopleBindingImpl;
import app.ui.binding.ItemAppBindingImpl;
import app.ui.binding.LanguageFragmentBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.LocationBindingImpl;
import app.ui.binding.MainBindingImpl;
import app.ui.binding.MapSearchBinding;
import app.ui.binding.ManageAppsBinding;
import app.ui.binding.NativeAdsBindingImpl;
import app.ui.binding.NotiItemBinding;
import app.ui.binding.NotificationSettingsBindingImpl;
import app.ui.binding.PeopleSwitchBinding;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.RemoveHintBinding;
import app.ui.binding.ScrollFocusBindingImpl;
import app.ui.binding.SettingsMenuBinding;
import app.ui.binding.TimePickerBinding;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.WebViewPageBinding;
import app.ui.binding.WheelPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 39 layouts handled here has to appear in three places that must agree. The first is
 * a LAYOUT_ constant with its entry in INTERNAL_LAYOUT_ID_LOOKUP, the second a case in the
 * single-view getDataBinder, and the third a tag entry in InnerLayoutIdLookup. Adding or renaming
 * a layout means touching all three, or the layout resolves to null or 0 in one direction only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers run from 1 to 39 without gaps and never use 0. SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts". A new constant
   * must therefore take a fresh positive number such as 40, distinct from the others so its switch
   * case is unique.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  
  private static final int LAYOUT_ACTIVITYSPLASH = 2;
  
  private static final int LAYOUT_BOTTOMSHEETPERMISSION = 3;
  
  private static final int LAYOUT_CUSTOMDIALOGPERMISSION = 4;
  
  private static final int LAYOUT_CUSTOMWHEELPICKERITEM = 5;
  
  private static final int LAYOUT_DIALOGDELETE = 6;
  
  private static final int LAYOUT_DIALOGPERMISSION = 7;
  
  private static final int LAYOUT_DIALOGPERMISSIONDATAUSAGE = 8;
  
  private static final int LAYOUT_FRAGMENTALLOWEDAPP = 9;
  
  private static final int LAYOUT_FRAGMENTALLOWEDPEOPLE = 10;
  
  private static final int LAYOUT_FRAGMENTAPPS = 11;
  
  private static final int LAYOUT_FRAGMENTCREATEEMOJI = 12;
  
  private static final int LAYOUT_FRAGMENTEDITEMOJI = 13;
  
  private static final int LAYOUT_FRAGMENTFOCUSIOS = 14;
  
  private static final int LAYOUT_FRAGMENTFOCUSTIME = 15;
  
  private static final int LAYOUT_FRAGMENTHOME = 16;
  
  private static final int LAYOUT_FRAGMENTLANGUAGE = 17;
  
  private static final int LAYOUT_FRAGMENTLOCATION = 18;
  
  private static final int LAYOUT_FRAGMENTNEWAUTOMATION = 19;
  
  private static final int LAYOUT_FRAGMENTPRIVACY = 20;
  
  private static final int LAYOUT_FRAGMENTSETTING = 21;
  
  private static final int LAYOUT_ITEMALLOWEDAPP = 22;
  
  private static final int LAYOUT_ITEMALLOWEDPEOPLE = 23;
  
  private static final int LAYOUT_ITEMALSOALLOW = 24;
  
  private static final int LAYOUT_ITEMAPP = 25;
  
  private static final int LAYOUT_ITEMCOLOR = 26;
  
  private static final int LAYOUT_ITEMDAY = 27;
  
  private static final int LAYOUT_ITEMFOCUS = 28;
  
  private static final int LAYOUT_ITEMICONFOCUS = 29;
  
  private static final int LAYOUT_ITEMLANGUAGE = 30;
  
  private static final int LAYOUT_ITEMLOCATION = 31;
  
  private static final int LAYOUT_ITEMMIDDLEALLOWPEOPLE = 32;
  
  private static final int LAYOUT_ITEMPEOPLE = 33;
  
  private static final int LAYOUT_ITEMTIMEFOCUS = 34;
  
  private static final int LAYOUT_VIEWALSOALLOW = 35;
  
  private static final int LAYOUT_VIEWCLICKALLOW = 36;
  
  private static final int LAYOUT_VIEWFOCUS = 37;
  
  private static final int LAYOUT_VIEWFRAMEAD = 38;
  
  private static final int LAYOUT_VIEWITEMLOCATION = 39;
  
  /**
   * Keyed by R.layout resource ID and valued by the LAYOUT_ constants above. The initial capacity
   * of 39 matches the number of entries put in the static block, so no resize happens while it is
   * filled. Being public and static, the table is shared by every instance of this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);
  
  static {
    // The block runs once when the class is initialized, before any getDataBinder call can read
    // the table. Each resource ID is put only once, so no put overwrites an earlier one; a
    // repeated resource ID would silently replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_permission, LAYOUT_BOTTOMSHEETPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_permission, LAYOUT_CUSTOMDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_wheel_picker_item, LAYOUT_CUSTOMWHEELPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_data_usage, LAYOUT_DIALOGPERMISSIONDATAUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allowed_app, LAYOUT_FRAGMENTALLOWEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allowed_people, LAYOUT_FRAGMENTALLOWEDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_emoji, LAYOUT_FRAGMENTCREATEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_emoji, LAYOUT_FRAGMENTEDITEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_ios, LAYOUT_FRAGMENTFOCUSIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_time, LAYOUT_FRAGMENTFOCUSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_automation, LAYOUT_FRAGMENTNEWAUTOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_allowed_app, LAYOUT_ITEMALLOWEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_allowed_people, LAYOUT_ITEMALLOWEDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_also_allow, LAYOUT_ITEMALSOALLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day, LAYOUT_ITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus, LAYOUT_ITEMFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_focus, LAYOUT_ITEMICONFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_middle_allow_people, LAYOUT_ITEMMIDDLEALLOWPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_people, LAYOUT_ITEMPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_focus, LAYOUT_ITEMTIMEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_also_allow, LAYOUT_VIEWALSOALLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_click_allow, LAYOUT_VIEWCLICKALLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_focus, LAYOUT_VIEWFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_frame_ad, LAYOUT_VIEWFRAMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_location, LAYOUT_VIEWITEMLOCATION);
  }
  
  /**
   * Returns a fresh one-element list on each call, holding a new instance of the base adapters
   * mapper from the androidx data binding library, so that mapper can be consulted alongside this
   * one for layouts and variable IDs it knows. Callers receive a mutable ArrayList, and nothing
   * here keeps a reference to it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Builds the binding for a layout inflated with a single root view, with three outcomes. It
   * returns null when layoutId is not one of the 39 resource IDs in INTERNAL_LAYOUT_ID_LOOKUP, and
   * throws a RuntimeException when the root view carries no tag. For a known layout it returns a
   * new binding instance, or throws an IllegalArgumentException when the tag does not name that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown or zero layoutId yields 0 here, since SparseIntArray.get defaults to 0. For
    // example, passing R.layout.item_day yields 27, the value of LAYOUT_ITEMDAY, which selects the
    // case that builds DayBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for a positive value both filters out unknown layouts and skips the tag read below
    // for them. An untagged view with an unknown layout therefore returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because each case below identifies the layout by comparing it against
      // a fixed string. Without a tag no case could confirm the view matches, so the method stops
      // with a RuntimeException rather than binding an unchecked view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<name>_0", then either
      // construct exactly one binding class from the component and view or throw. The switch has
      // no default branch. Every local number put into INTERNAL_LAYOUT_ID_LOOKUP has a case that
      // returns or throws, so a positive value never falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is on the left of equals, so the comparison works for a tag of any type. A
          // non-String tag, such as an Integer, simply compares unequal and leads to the exception
          // below rather than a ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag. For example, a view
          // tagged "layout/activity_splash_0" passed with R.layout.activity_main ends here with
          // "Received: layout/activity_splash_0".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The class built for a layout is not derived from the layout name: activity_splash
            // produces AnimationBindingImpl. This switch is the only link between a layout and its
            // binding class.
            return new AnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPERMISSION: {
          if ("layout/bottomsheet_permission_0".equals(tag)) {
            return new NotiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGPERMISSION: {
          if ("layout/custom_dialog_permission_0".equals(tag)) {
            return new GoSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWHEELPICKERITEM: {
          if ("layout/custom_wheel_picker_item_0".equals(tag)) {
            return new TimePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_wheel_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new ErrorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONDATAUSAGE: {
          if ("layout/dialog_permission_data_usage_0".equals(tag)) {
            return new PermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_data_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOWEDAPP: {
          if ("layout/fragment_allowed_app_0".equals(tag)) {
            return new ManageAppsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allowed_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOWEDPEOPLE: {
          if ("layout/fragment_allowed_people_0".equals(tag)) {
            return new AllowedPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allowed_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new DataUsageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEEMOJI: {
          if ("layout/fragment_create_emoji_0".equals(tag)) {
            return new ScrollFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEMOJI: {
          if ("layout/fragment_edit_emoji_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSIOS: {
          if ("layout/fragment_focus_ios_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_ios is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSTIME: {
          if ("layout/fragment_focus_time_0".equals(tag)) {
            return new WheelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home produces FocusSettingsBindingImpl. When changing which class a layout
            // uses, edit the matching case here, because getLayoutId and the tag table do not
            // mention binding classes.
            return new FocusSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new LanguageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new MapSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWAUTOMATION: {
          if ("layout/fragment_new_automation_0".equals(tag)) {
            return new AppTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_automation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new WebViewPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLOWEDAPP: {
          if ("layout/item_allowed_app_0".equals(tag)) {
            return new AppItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allowed_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLOWEDPEOPLE: {
          if ("layout/item_allowed_people_0".equals(tag)) {
            // Classes with and without the Impl suffix are constructed the same way, with the
            // component and view, and this switch treats them alike.
            return new ItemAllowedPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allowed_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALSOALLOW: {
          if ("layout/item_also_allow_0".equals(tag)) {
            return new AlsoAllowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_also_allow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ColorCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAY: {
          if ("layout/item_day_0".equals(tag)) {
            return new DayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOCUS: {
          if ("layout/item_focus_0".equals(tag)) {
            return new FocusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONFOCUS: {
          if ("layout/item_icon_focus_0".equals(tag)) {
            return new FocusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIDDLEALLOWPEOPLE: {
          if ("layout/item_middle_allow_people_0".equals(tag)) {
            return new RemoveHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_middle_allow_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEOPLE: {
          if ("layout/item_people_0".equals(tag)) {
            return new PeopleSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEFOCUS: {
          if ("layout/item_time_focus_0".equals(tag)) {
            return new AlarmItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALSOALLOW: {
          if ("layout/view_also_allow_0".equals(tag)) {
            return new ContactPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_also_allow is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLICKALLOW: {
          if ("layout/view_click_allow_0".equals(tag)) {
            return new ClickAllowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_click_allow is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOCUS: {
          if ("layout/view_focus_0".equals(tag)) {
            return new FocusNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAMEAD: {
          if ("layout/view_frame_ad_0".equals(tag)) {
            // The caller's component is passed through unchanged to each constructor; this method
            // neither checks it for null nor keeps it.
            return new NativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_frame_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLOCATION: {
          if ("layout/view_item_location_0".equals(tag)) {
            return new LocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_location is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known local
    // number returns or throws inside the switch. Null tells the caller this mapper has no binding
    // for the layout.
    return null;
  }
  
  /**
   * Variant for layouts whose inflation yields several root views. A null or empty array returns
   * null before any lookup. For a known layout only the first view's tag is checked, and a missing
   * tag throws. No case here builds a binding from several views, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding the array first keeps the views[0] read below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read; later views in the array are neither inspected nor checked
      // for tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }
  
  /**
   * Turns a root view tag back into a layout resource ID, the reverse of the tag check in
   * getDataBinder. It returns 0 for a null tag or for any string not in InnerLayoutIdLookup. For
   * example, "layout/item_day_0" gives R.layout.item_day while "layout/item_day_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early makes the null case explicit and gives the same 0 that an unknown tag
    // produces below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * Looks up the name of a binding variable ID. Only ID 0 is known, mapping to "_all".
   * SparseArray.get returns null for any other ID, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  /**
   * Holds the variable ID names read by convertBrIdToString. With capacity 1 and a single entry,
   * it names no variables beyond ID 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    
    static {
      // ID 0 is paired with "_all", the name the androidx data binding library uses for its
      // catch-all property ID.
      sKeys.put(0, "_all");
    }
  }
  
  /**
   * Holds the tag-to-resource table read by getLayoutId. Its 39 keys are the same strings that the
   * switch cases in getDataBinder compare against, so a tag changed in one place must be changed
   * in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 39 up to 64 buckets with a resize threshold of 48
     * at the default load factor, so the 39 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);
    
    static {
      // Each key is "layout/", then the layout name, then the suffix "_0". This string must equal
      // the tag the root view carries at bind time for getDataBinder to accept it.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/bottomsheet_permission_0", R.layout.bottomsheet_permission);
      sKeys.put("layout/custom_dialog_permission_0", R.layout.custom_dialog_permission);
      sKeys.put("layout/custom_wheel_picker_item_0", R.layout.custom_wheel_picker_item);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_permission_data_usage_0", R.layout.dialog_permission_data_usage);
      sKeys.put("layout/fragment_allowed_app_0", R.layout.fragment_allowed_app);
      sKeys.put("layout/fragment_allowed_people_0", R.layout.fragment_allowed_people);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_create_emoji_0", R.layout.fragment_create_emoji);
      sKeys.put("layout/fragment_edit_emoji_0", R.layout.fragment_edit_emoji);
      sKeys.put("layout/fragment_focus_ios_0", R.layout.fragment_focus_ios);
      sKeys.put("layout/fragment_focus_time_0", R.layout.fragment_focus_time);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_new_automation_0", R.layout.fragment_new_automation);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_allowed_app_0", R.layout.item_allowed_app);
      sKeys.put("layout/item_allowed_people_0", R.layout.item_allowed_people);
      sKeys.put("layout/item_also_allow_0", R.layout.item_also_allow);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_day_0", R.layout.item_day);
      sKeys.put("layout/item_focus_0", R.layout.item_focus);
      sKeys.put("layout/item_icon_focus_0", R.layout.item_icon_focus);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/item_middle_allow_people_0", R.layout.item_middle_allow_people);
      sKeys.put("layout/item_people_0", R.layout.item_people);
      sKeys.put("layout/item_time_focus_0", R.layout.item_time_focus);
      sKeys.put("layout/view_also_allow_0", R.layout.view_also_allow);
      sKeys.put("layout/view_click_allow_0", R.layout.view_click_allow);
      sKeys.put("layout/view_focus_0", R.layout.view_focus);
      sKeys.put("layout/view_frame_ad_0", R.layout.view_frame_ad);
      // The last of 39 entries, one per LAYOUT_ constant. A layout present in
      // INTERNAL_LAYOUT_ID_LOOKUP but absent here could still be bound through getDataBinder, yet
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_item_location_0", R.layout.view_item_location);
    }
  }
}
