/*
 * Responds to a state chosen in MyDetailsFragment's stateSpinner. The chosen item's text is stored
 * in fragment.selectedState. Every StateItem in fragment.states whose name contains that text
 * then has its id passed to MyDetailsFragment.loadDetails.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import models.StateItem;

public class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    public final MyDetailsFragment fragment;

    public SpinnerSelectionListener2(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-applies the position the spinner has just reported, which keeps the spinner and
        // selectedState in step.
        if (fragment.stateSpinner.getSelectedItemPosition() != position) fragment.stateSpinner.setSelection(position);
        fragment.selectedState = parent.getItemAtPosition(position).toString();

        // The loop does not stop at the first match, so loadDetails runs once for every matching
        // option; with no match it never runs.
        for (StateItem state : fragment.states) {
            if (state.name.contains(fragment.selectedState)) {
                String selectedStateId = state.id;
                MyDetailsFragment.loadDetails(fragment, selectedStateId);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
