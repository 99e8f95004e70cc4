/*
 * Reacts to a state being chosen in the Sign_Up state spinner. It records the state's name and
 * requests the city list for that state, and SignUpCallback handles the reply.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.pritador.project.sm.Sign_Up;

import model.SpinnerOption;

public class SignUpSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final Sign_Up signUp;
    public SignUpSpinnerListener(Sign_Up signUp) {
        this.signUp = signUp;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the spinner's own selection in step with the reported position. setSelection is
        // called only when the two differ, so the current item is not selected again.
        if (signUp.stateSpinner.getSelectedItemPosition() != position) signUp.stateSpinner.setSelection(position);
        signUp.selectedState = parent.getItemAtPosition(position).toString();
        // The state ID is found by matching the selected text against each SpinnerOption's names.
        // The first match sends the request and ends the loop; if nothing matches, no request is
        // sent.
        for (SpinnerOption item : signUp.states) {
            if (item.names.equals(signUp.selectedState)) {
                String stateId = item.id;
                try {
                    signUp.apiService.getCityList(stateId).enqueue(new SignUpCallback(signUp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {}

}
