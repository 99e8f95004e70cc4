/*
 * Responds to a state chosen in MyDetailsFragment's stateSpinner. The chosen item's text is stored
 * in fragment.selectedState. The first StateItem in fragment.states whose name equals that text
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

        // The loop stops at the first match, so loadDetails runs at most once for the matching
        // option; with no match it never runs.
        for (StateItem state : fragment.states) {
            if (state.name.equals(fragment.selectedState)) {
                String selectedStateId = state.id;
                MyDetailsFragment.loadDetails(fragment, selectedStateId);
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
