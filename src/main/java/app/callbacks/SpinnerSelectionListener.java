/*
 * Keeps MyDetailsFragment's citySpinner position in line with the selection event and records the
 * chosen item's text in the owner's selectedCity.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final MyDetailsFragment owner;
    public SpinnerSelectionListener(MyDetailsFragment contactsFrag) {
        owner = contactsFrag;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // The guard skips setSelection when the spinner already shows position i.
        if (owner.citySpinner.getSelectedItemPosition() != i) owner.citySpinner.setSelection(i);
        // StateLookupCallback also writes this field, so whichever runs last decides the stored
        // city.
        owner.selectedCity = parent.getItemAtPosition(i).toString();
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
