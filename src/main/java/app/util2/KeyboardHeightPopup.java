/*
 * Measures the soft keyboard height using an invisible popup whose content view resizes with the
 * keyboard. On every global layout it reads the visible display frame and keeps the largest bottom
 * edge seen as the keyboard-closed baseline. It reports the difference from that baseline to the
 * listener, which is cast to AllowAppFragmentCallback to pass the height on to
 * FragmentCustomNewAllowApp.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.ui.customnewallowapp.observers.AllowAppFragmentCallback;

import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import kotlin.jvm.internal.Intrinsics;

public class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must be an AllowAppFragmentCallback; the interface is empty, and any other implementation
     * throws ClassCastException in onGlobalLayout.
     */
    public KeyboardHeightListener listener;
    /**
     * Starts at 0 and only grows, so the first layout pass sets the baseline.
     */
    public int maxVisibleBottom;
    public View view;

    public static interface KeyboardHeightListener {
    }

    public KeyboardHeightPopup(Activity activity) {
        super(activity);
        View contentView = new View(activity);
        this.view = contentView;
        setContentView(contentView);
        // Listening on the popup's own content view ties each measurement to this window's layout
        // passes.
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Invisible, zero-width popup that resizes with the soft input
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        // Full height with ADJUST_RESIZE lets the window shrink when the keyboard opens, which
        // moves the visible bottom edge that is measured.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        int visibleBottom = rect.bottom;
        if (visibleBottom > this.maxVisibleBottom) {
            this.maxVisibleBottom = visibleBottom;
        }
        // Keyboard height: how far the visible bottom dropped below its largest value
        int keyboardHeight = this.maxVisibleBottom - visibleBottom;
        KeyboardHeightListener keyboardHeightListener = this.listener;
        if (keyboardHeightListener != null) {
            FragmentCustomNewAllowApp fragmentCustomNewAllowApp = ((AllowAppFragmentCallback) keyboardHeightListener).fragment;
            Intrinsics.checkNotNullParameter(fragmentCustomNewAllowApp, "this$0");
            fragmentCustomNewAllowApp.setKeyboardHeight(keyboardHeight);
        }
    }
}
