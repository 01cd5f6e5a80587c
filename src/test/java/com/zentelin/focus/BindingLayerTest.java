/*
 * Checks every layout in the data-binding mapper's lookup table. Each layout is inflated into its
 * generated binding, and every public view or nested binding field must hold an instance of its
 * declared type. Included layouts are checked the same way.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zentelin.focus.ui.main.MainActivity;

/**
 * Every layout the app's mapper registers inflates through DataBindingUtil into its binding, with
 * each bound view (and each include's binding) present and of its declared type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayerTest {

    @Test
    public void everyRegisteredLayoutInflatesIntoItsBinding() throws Exception {
        // The main screen binds activity_main itself; the other layouts inflate with its inflater.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // The theme wrapper lets theme attributes referenced by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        // The expected count follows the mapper's table, so adding or removing a bound layout
        // means changing it here.
        assertEquals(39, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            ViewDataBinding binding = layoutId == R.layout.activity_main ? activity.binding
                    : DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
            assertBound(context.getResources().getResourceEntryName(layoutId), binding);
        }
    }

    private static void assertBound(String name, Object binding) throws IllegalAccessException {
        assertTrue(name, binding instanceof ViewDataBinding);
        for (Field field : binding.getClass().getFields()) {
            Class<?> type = field.getType();
            // Only public fields typed as a View or a binding are checked; a null field fails
            // because isInstance(null) is false.
            if (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)) {
                Object value = field.get(binding);
                assertTrue(name + "." + field.getName(), type.isInstance(value));
                // An include's binding is walked the same way, with its field name appended to the
                // path used in failure messages.
                if (value instanceof ViewDataBinding) assertBound(name + "." + field.getName(), value);
            }
        }
    }
}
