/*
 * Receives schedule lists and replaces the fragment's automations with each non-null one. It
 * passes the list to the adapter if one exists, then calls checkGamingState.
 */
package app.ui.focusios;

import androidx.lifecycle.Observer;

import app.focus.adapter.FocusScheduleAdapter;

import com.zentelin.focus.App;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors each schedule list into the fragment and its adapter, then resets the automation state.
 */
public final class AutomationListObserver implements Observer {
    public final FragmentFocusIos fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentFocusIos fragment = this.fragment;
        // The raw Observer gives no value type, so a value that is not a List throws
        // ClassCastException here.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission is ignored and the previous scheduleList stays.
        if (list != null) {
            // Clearing first makes the fragment's list equal the emission: three old items
            // followed by two new ones leave exactly the two new.
            fragment.getAutomations().clear();
            fragment.getAutomations().addAll(list);
            FocusScheduleAdapter focusScheduleAdapter = fragment.getScheduleAdapter();
            // Before the adapter exists only scheduleList is updated. The adapter gets the
            // incoming list itself along with App.focusName, the shown focus's colour.
            if (focusScheduleAdapter != null) {
                focusScheduleAdapter.setItems(list, App.Companion.getFocusName());
            }
            // Runs for every non-null list, with or without an adapter.
            fragment.checkGamingState();
        }
    }

    public AutomationListObserver(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }
}
