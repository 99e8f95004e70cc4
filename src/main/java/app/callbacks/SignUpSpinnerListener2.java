/*
 * Keeps the sign-up screen's citySpinner and selectedCity in step with whichever spinner this
 * listener is attached to.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.pritador.project.sm.Sign_Up;

public class SignUpSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    public SignUpSpinnerListener2(Sign_Up signUp) {
        this.signUp = signUp;
    }

    public final Sign_Up signUp;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // citySpinner is moved only when its position differs, so no setSelection call is made
        // when it already shows this position.
        if (signUp.citySpinner.getSelectedItemPosition() != position) signUp.citySpinner.setSelection(position);
        // The stored city is the toString of the item from the spinner that fired, not read back
        // from citySpinner.
        signUp.selectedCity = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
